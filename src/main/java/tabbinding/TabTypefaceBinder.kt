/*
 * Converts the y1_2 argument with AdCounter.toTypefaceType and makes it the tab view's active
 * typeface type.
 */
package tabbinding

import app.quataza.zeffereoring.AdCounter
import com.yandex.div.view.tabs.TabView
import j5.y1_2

class TabTypefaceBinder(private val tabView: TabView) : (y1_2) -> Unit
{
    override fun invoke(divFontWeight: y1_2)
    {
        val typeface = AdCounter.toTypefaceType(divFontWeight)
        tabView.setActiveTypefaceType(typeface)
    }
}
