/*
 * Wraps a drawable and draws it scaled uniformly by one factor. It reports scaled intrinsic sizes
 * and passes alpha, color filter and animation calls to the child.
 */
package drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

class ScaledDrawable(
    private val child: Drawable,
    private val scaleX: Float
) : Drawable(), Animatable {

    private val scaleY = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring in finally keeps the scale from leaking into later drawing, even if the child
        // throws.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // -1 means there is no intrinsic size and is passed through unscaled; otherwise a size is
        // scaled and rounded, e.g. 0.5 × 25 = 12.5 rounds to 13.
        if (child.intrinsicHeight == -1) return -1
        return (scaleY * child.intrinsicHeight).roundToInt()
    }

    override fun getIntrinsicWidth(): Int {
        if (child.intrinsicWidth == -1) return -1
        return (scaleX * child.intrinsicWidth).roundToInt()
    }

    override fun getOpacity(): Int = child.opacity

    override fun setAlpha(alpha: Int) = child.setAlpha(alpha)

    override fun setColorFilter(colorFilter: ColorFilter?) = child.setColorFilter(colorFilter)

    override fun start() {
        if (child is Animatable) {
            child.start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            child.stop()
        }
    }

    override fun isRunning(): Boolean {
        // A child that is not Animatable always reports that it is not running.
        return child is Animatable && child.isRunning
    }
}
