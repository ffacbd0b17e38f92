/*
 * Depending on kind, writes a callback argument into a shared state holder or reads that state
 * into a semantics label. Kind 0 stores whether the focus event is focused, kinds 7 and 8 store a
 * ZonedDateTime, kind 6 only reads, and every other kind stores a Boolean. An argument of the
 * wrong type throws ClassCastException.
 */
package app.callbacks

import app.core.UnitValue
import app.focus.FocusInfo
import app.focus.FocusInfoImpl
import app.functions.OneArgFunction
import app.runtime.MutableBoolState
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.strings.StringChecks
import androidx.compose.ui.semantics.SemanticsConfiguration
import java.time.ZonedDateTime
import app.runtime.getValue
import app.runtime.setValue

class StateSetter(
    val state: MutableBoolState,
    val kind: Int,
) : OneArgFunction {

    override fun invoke(o: Any?): Any {
        val unit: Any = UnitValue.INSTANCE
        val target = this.state
        when (this.kind) {
            0 -> { target.setValue(((o as FocusInfo) as FocusInfoImpl).isFocused()); return unit }
            6 -> {
                val receiver = o as SemanticsReceiver
                // Only expose the label when the stored text is not blank
                if (!StringChecks.isBlank(target.getValue() as CharSequence)) {
                    val value = target.getValue() as String
                    (receiver as SemanticsConfiguration).i(SemanticsKeys.labelKey, value)
                }
                return unit
            }
            7, 8 -> { target.setValue(o as ZonedDateTime); return unit }
            else -> { target.setValue(o as Boolean); return unit }
        }
    }
}
