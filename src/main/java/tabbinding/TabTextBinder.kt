/*
 * Each call re-reads size, family, spacing and the optional p value from textSpec through the
 * resolver and applies them to the tab view, ignoring its argument.
 */
package tabbinding

import com.yandex.div.view.tabs.TabView
import j5.t5_2
import app.div.factory.a_2
import expressions.ExpressionResolver

class TabTextBinder(
    private val textSpec: t5_2.f_2, private val resolver: ExpressionResolver,
    private val textView: TabView
) : (Any?) -> Unit
{
    override fun invoke(ignored: Any?)
    {
        val fontSize = textSpec.h_3.a(resolver)
        val fontFamily = textSpec.i.a(resolver)
        a_2.d(textView, fontSize, fontFamily)
        // The resolved o value is divided by the size, so 2 with size 16 gives 0.125.
        textView.letterSpacing =
            textSpec.o.a(resolver).toFloat() / fontSize.toFloat()
        a_2.f(
            textView, textSpec.p?.a(resolver),
            textSpec.i.a(resolver)
        )
    }

}
