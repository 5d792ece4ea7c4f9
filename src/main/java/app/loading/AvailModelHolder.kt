/*
 * Keeps a single mutable AvailModel that is shared process-wide and that any caller may replace.
 */
package app.loading

import app.quataza.zeffereoring.server.model.AvailModel

object AvailModelHolder {
    var availModel = AvailModel(true, "")
}
