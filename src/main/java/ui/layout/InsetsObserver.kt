/*
 * Consumes the ConsumedInsetsLocal modifier local and reports it to a callback only when the value
 * read differs by equals from the last one seen. Two observers count as equal only when they hold
 * the same callback instance.
 */
package ui.layout

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

class InsetsObserver(val onInsetsChanged: (insets: InsetsProvider?) -> Unit) : ModifierLocalConsumer {

    /**
     * Starts as null, so a first update that reads null does not call the callback.
     */
    var lastInsets: InsetsProvider? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            val current = ConsumedInsetsLocal.current as InsetsProvider?

            if (current != lastInsets) {
                lastInsets = current

                onInsetsChanged(current)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsetsObserver) return false

        return other.onInsetsChanged === onInsetsChanged
    }

    override fun hashCode(): Int {
        return onInsetsChanged.hashCode()
    }
}
