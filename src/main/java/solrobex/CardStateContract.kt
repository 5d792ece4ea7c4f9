package solrobex

/**
 * Keeps card states: a root state per card and named states inside it.
 */
interface CardStateContract {
    fun getCardState(cardId: String, stateName: String): String?

    fun setRootState(cardId: String, state: String)

    fun setState(cardId: String, stateName: String, value: String)

    fun getRootState(cardId: String): String?
}
