package components

import android.graphics.Bitmap
import expressions.ExpressionResolver

/**
 * The library component that applies one image filter of a view to a bitmap.
 */
fun interface Component {
    fun applyFilter(bitmap: Bitmap, filter: Any?, resolver: ExpressionResolver): Bitmap
}
