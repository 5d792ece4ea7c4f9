// Stand-in for DivKit's tab title view com.yandex.div.view.tabs.TabView (DivKit is not served):
// a TextView with the tab padding and the typeface type of the active tab.
package com.yandex.div.view.tabs

import android.content.Context
import android.widget.TextView

class TabView(context: Context) : TextView(context) {
    var activeType: DivTypefaceType? = null
        private set

    fun setTabPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

    fun setActiveTypefaceType(type: DivTypefaceType) {
        activeType = type
    }
}

enum class DivTypefaceType { REGULAR, MEDIUM, LIGHT, BOLD }
