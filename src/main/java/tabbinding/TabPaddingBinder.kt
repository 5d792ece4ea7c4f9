/*
 * Function object that, each time it is invoked, re-reads the four padding expressions of
 * paddingSpec through the resolver and applies them to the tab view. Each value is passed with the
 * display metrics to a_2.l. The argument is ignored, so the object can serve as a change callback
 * for any value.
 */
package tabbinding

import android.util.DisplayMetrics
import com.yandex.div.view.tabs.TabView
import j5.h1_2
import app.div.factory.a_2
import expressions.ExpressionResolver

class TabPaddingBinder(
    private val tabView: TabView,
    private val paddingSpec: h1_2,
    private val resolver: ExpressionResolver,
    private val metrics: DisplayMetrics
) : (Any?) -> Unit
{
    override fun invoke(ignored: Any?)
    {
        val startPadding =
            a_2.l(paddingSpec.b_4.a(resolver), metrics)
        val topPadding =
            a_2.l(paddingSpec.d.a(resolver), metrics)
        val endPadding =
            a_2.l(paddingSpec.c.a(resolver), metrics)
        val bottomPadding =
            a_2.l(paddingSpec.a_5.a(resolver), metrics)
        tabView.setTabPadding(startPadding, topPadding, endPadding, bottomPadding)
    }
}
