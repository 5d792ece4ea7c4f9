package mvp

import micraft.zombies.apocalypse.R

/**
 * Three pages; the view shows page 1 itself. Next on the last page leaves the screen.
 */
class InstructionPresenter(val view: InstructionView) {
    var currentPage = 1

    fun onNext() {
        if (currentPage == 3) {
            view.provideNavController().navigateUp()
            return
        }
        currentPage++
        val context = view.provideContext()
        val second = currentPage == 2
        view.showHeader(context.getString(if (second) R.string.instruction_header_2 else R.string.instruction_header_3))
        view.showText(context.getString(if (second) R.string.instruction_description_2 else R.string.instruction_description_3))
        view.showIndicatorText(String.format(context.getString(R.string.indicator), currentPage, 3))
    }
}
