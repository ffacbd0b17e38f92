/*
 * Keeps every added element, but only while collecting is true, and ignores removals.
 */
package app.view.touch

import app.graphics.ListChangeListener

class GatedListCollector : ListChangeListener {
    val elements = ArrayList<Any>()
    var collecting = false

    override fun onAdded(e: Any) {
        if (collecting) {
            elements.add(e)
        }
    }

    override fun onRemoved(e: Any?) {}
}
