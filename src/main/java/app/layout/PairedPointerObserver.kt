/*
 * Records a node as the event target when its two paired observers see a different consumed state
 * for the same event.
 */
package app.layout

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

class PairedPointerObserver(val observer: PairedObserver) : A3.a_2() {

    override fun o() {
        observer.consumed = false
    }

    override fun p(pointerEvent: PointerEvent, pass: PointerEventPass) {
        val changes = pointerEvent.changes
        val size = changes.size
        var consumed: Boolean

        // True only when every change is consumed; an empty change list also counts as consumed.
        var allConsumed = true
        for (i in 0 until size) {
            if (!changes[i].isConsumed) {
                allConsumed = false
                break
            }
        }
        consumed = allConsumed
        observer.consumed = consumed

        val other = observer.pairedObserver
        val otherConsumed = other.consumed
        if (otherConsumed != null) {
            // The event was consumed between the two observers: record this node as the target
            if (pass == PointerEventPass.Main && consumed != otherConsumed) {
                val target = observer.target
                target.first = observer.label
                target.second = observer.identityHash
            }
            // Clearing the partner's value means only the second observer to run after a reset
            // does the comparison, and each comparison starts fresh.
            other.consumed = null
        }
    }
}
