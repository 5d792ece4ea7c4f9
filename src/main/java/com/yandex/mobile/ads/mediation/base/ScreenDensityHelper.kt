/*
 * Converts the display's width or height from pixels to density-independent units by dividing by
 * the display density and rounding.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

class ScreenDensityHelper {

    fun getScreenWidthDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return toDp(displayMetrics.widthPixels, displayMetrics)
    }

    fun getScreenHeightDp(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return toDp(displayMetrics.heightPixels, displayMetrics)
    }

    /**
     * For example, 1080 px at density 2.625 gives 411.43, which rounds to 411. A density of 0
     * returns 0 instead of dividing.
     */
    private fun toDp(pixels: Int, displayMetrics: DisplayMetrics) =
        if (displayMetrics.density != 0f) {
            (pixels / displayMetrics.density).roundToInt()
        } else {
            0
        }
}
