package predraw

import android.graphics.Bitmap
import android.view.View
import components.Component
import expressions.ExpressionResolver

/**
 * Runs once [target] is laid out: scales [bitmap] to the target's size, applies [filters] in order
 * through [component] and hands the result (null without a bitmap) to [callback].
 */
class PreDrawListener(
    view: View,
    private val target: View,
    private val bitmap: Bitmap?,
    private val filters: List<*>,
    private val component: Component,
    private val resolver: ExpressionResolver,
    private val callback: (Bitmap?) -> Unit
) : Runnable {
    override fun run() {
        callback(bitmap?.let { source ->
            filters.fold(Bitmap.createScaledBitmap(source, target.width, target.height, true)) { result, filter ->
                component.applyFilter(result, filter, resolver)
            }
        })
    }
}
