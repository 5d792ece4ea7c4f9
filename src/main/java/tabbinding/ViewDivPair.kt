/*
 * Holds a view and an e_2, both exposed as read-only properties.
 */
package tabbinding

import android.view.View
import j5.e_2

class ViewDivPair(
    val view: View,
    val div: e_2,
)
