// Shortened names of androidx.compose.ui.semantics, handed on to the real semantics API. The
// property and action keys keep the letters of their declaration order; the receiver's setters
// keep the letters of their names' order, and the ones called with the receiver alone set the
// one value that every caller gives (liveRegion polite, traversal group on).
package T0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString

typealias u_2 = SemanticsPropertyReceiver
typealias t_2 = SemanticsPropertyKey<*>
typealias a_2<T> = AccessibilityAction<T>
typealias g_2 = Role
typealias h_2 = ScrollAxisRange

/** configuration[key] = value. */
@Suppress("UNCHECKED_CAST")
fun SemanticsConfiguration.i(key: SemanticsPropertyKey<*>, value: Any?) = set(key as SemanticsPropertyKey<Any?>, value)

/** The key's delegate setter: receiver[key] = value. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

/** Modifier.clearAndSetSemantics (a) and Modifier.semantics (b). */
@Suppress("UNCHECKED_CAST")
object k {
    @JvmStatic
    fun a(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)

    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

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

/** SemanticsProperties, in declaration order. */
object q {
    @JvmField val a = SemanticsProperties.ContentDescription
    @JvmField val i = SemanticsProperties.Disabled
    @JvmField val k = SemanticsProperties.Focused
    @JvmField val p = SemanticsProperties.ContentType
    @JvmField val q = SemanticsProperties.ContentDataType
    @JvmField val s = SemanticsProperties.HorizontalScrollAxisRange
    @JvmField val u = SemanticsProperties.IsPopup
    @JvmField val v = SemanticsProperties.IsDialog
    @JvmField val w = SemanticsProperties.Role
    @JvmField val z = SemanticsProperties.Text
    @JvmField val D = SemanticsProperties.EditableText
    @JvmField val G = SemanticsProperties.Selected
    @JvmField val H = SemanticsProperties.ToggleableState
    @JvmField val I = SemanticsProperties.Password
    @JvmField val J = SemanticsProperties.Error
    @JvmField val M = SemanticsProperties.MaxTextLength
}

/** SemanticsActions, in declaration order. */
object i_2 {
    @JvmField val b = SemanticsActions.OnClick
    @JvmField val c = SemanticsActions.OnLongClick
    @JvmField val j = SemanticsActions.SetText
    @JvmField val k = SemanticsActions.SetTextSubstitution
    @JvmField val u = SemanticsActions.Dismiss
    @JvmField val v = SemanticsActions.RequestFocus
}
