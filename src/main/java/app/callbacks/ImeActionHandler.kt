package app.callbacks

import app.core.UnitValue
import app.focus.FocusController
import app.focus.FocusControllerImpl
import app.functions.OneArgFunction
import app.text.ImeActionScope

class ImeActionHandler(
    val owner: FocusController,
    val kind: Int,
) : OneArgFunction {

    /**
     * Kinds 0 and 2 clear focus; every other kind, 1 included, moves focus with code 6.
     */
    override fun invoke(o: Any?): Any {
        // A non-ImeActionScope argument throws ClassCastException before focus changes.
        val scope = o as ImeActionScope
        when (kind) {
            0 -> FocusController.clearFocus(this.owner)
            // 6 is the direction code passed to the focus owner
            1 -> (this.owner as FocusControllerImpl).moveFocus(6)
            2 -> FocusController.clearFocus(this.owner)
            else -> (this.owner as FocusControllerImpl).moveFocus(6)
        }
        return UnitValue.INSTANCE
    }
}
