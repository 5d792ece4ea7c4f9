/*
 * Keeps named string states for each card, plus one root state per card, in two synchronized maps,
 * so each single get or set is atomic.
 */
package solrobex

import androidx.annotation.AnyThread
import java.util.Collections

@AnyThread
class CardStateStore : CardStateContract {

    private val states = Collections.synchronizedMap(
        mutableMapOf<Pair<String, String>, String>()
    )

    private val rootStates = Collections.synchronizedMap(
        mutableMapOf<String, String>()
    )

    override fun getCardState(cardId: String, stateName: String): String? =
        Pair(cardId, stateName).let { states[it] }

    override fun setRootState(cardId: String, state: String) {
        rootStates[cardId] = state
    }

    override fun setState(cardId: String, stateName: String, value: String) {
        states[Pair(cardId, stateName)] = value
    }

    override fun getRootState(cardId: String): String? = rootStates[cardId]

}
