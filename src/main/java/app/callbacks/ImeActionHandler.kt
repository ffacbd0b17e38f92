package app.callbacks

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.core.UnitValue
import app.functions.OneArgFunction

class ImeActionHandler(
    val owner: FocusManager,
    val kind: Int,
) : OneArgFunction {

    /**
     * Kinds 0 and 2 clear focus; every other kind, 1 included, moves focus down.
     */
    override fun invoke(o: Any?): Any {
        // A non-KeyboardActionScope argument throws ClassCastException before focus changes.
        val scope = o as KeyboardActionScope
        when (kind) {
            0 -> this.owner.clearFocus()
            // Down is the focus direction with code 6
            1 -> this.owner.moveFocus(FocusDirection.Down)
            2 -> this.owner.clearFocus()
            else -> this.owner.moveFocus(FocusDirection.Down)
        }
        return UnitValue.INSTANCE
    }
}
