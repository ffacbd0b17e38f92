// Shortened names of androidx.compose.ui.semantics, handed on to the real semantics API. The
// receiver's setters keep the letters of their names' order, and the ones called with the
// receiver alone set the one value that every caller gives (liveRegion polite, traversal group on).
package T0

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString

/** configuration[key] = value. */
@Suppress("UNCHECKED_CAST")
fun SemanticsConfiguration.i(key: SemanticsPropertyKey<*>, value: Any?) = set(key as SemanticsPropertyKey<Any?>, value)

/** The receiver's setters. */
object s_2 {
    /** The semantics properties, read before a key is set directly. */
    @JvmField val a: Any = SemanticsProperties

    @JvmStatic fun d(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    @JvmStatic fun f(receiver: SemanticsPropertyReceiver) { receiver.liveRegion = LiveRegionMode.Polite }

    @JvmStatic fun g(receiver: SemanticsPropertyReceiver, value: String) { receiver.paneTitle = value }

    /** role, from its raw value (0 Button, 3 RadioButton, 5 Image ...). */
    @JvmStatic fun h(receiver: SemanticsPropertyReceiver, value: Int) { receiver.role = roles[value] }

    /** Role's constructor is private: its values in the order of their raw values. */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, value: Boolean) { receiver.selected = value }

    @JvmStatic fun j(receiver: SemanticsPropertyReceiver, value: AnnotatedString) { receiver.text = value }

    @JvmStatic fun k(receiver: SemanticsPropertyReceiver) { receiver.isTraversalGroup = true }

    @JvmStatic fun l(receiver: SemanticsPropertyReceiver, value: Float) { receiver.traversalIndex = value }
}
