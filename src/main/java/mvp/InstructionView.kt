package mvp

import providers.ContextProvider
import providers.ViewNavigator

/**
 * The instruction screen: one page's header, text, "n/3" indicator and button label.
 */
interface InstructionView : ContextProvider, ViewNavigator {
    fun showHeader(text: String)

    fun showText(text: String)

    fun showIndicatorText(text: String)

    fun showButtonText(text: String)
}
