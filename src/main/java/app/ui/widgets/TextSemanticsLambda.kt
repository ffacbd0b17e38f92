/*
 * Applies the captured text in one of six ways chosen by kind, casting the argument to the type
 * that kind expects. Kind 0, kind 1 and any kind other than 0 to 4 take semantics receivers, kind
 * 2 a TextView, kind 3 a Pair and kind 4 a String.
 */
package app.ui.widgets

import android.text.Html
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import T0.i

class TextSemanticsLambda(
    val text: String,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // The receiver goes to T0.s_2.f and the text to T0.s_2.g. A Dismiss action with a
                // null label and SemanticsActionLambda(0, 11) as its handler is then set. The
                // receiver must be a SemanticsConfiguration or the cast throws.
                val it = scope as SemanticsPropertyReceiver
                T0.s_2.f(it)
                T0.s_2.g(it, text)
                val action = SemanticsActionLambda(0, 11)
                val key: SemanticsPropertyKey<*> = SemanticsActions.Dismiss
                val accessibilityAction = AccessibilityAction(null, action)
                (it as SemanticsConfiguration).i(key, accessibilityAction)
                return Unit
            }
            1 -> {
                T0.s_2.e(scope as SemanticsPropertyReceiver, text)
                return Unit
            }
            2 -> {
                val view: TextView = scope as TextView
                // Html.fromHtml with flags 0 parses the text as HTML, so markup in it is
                // interpreted rather than shown literally.
                view.setText(Html.fromHtml(text, 0))
                return Unit
            }
            3 -> {
                val pair = scope as Pair<*, *>
                // The pair's first element must be a String; the second element is never read.
                return hd.w_2.u(pair.first as String, text)
            }
            4 -> {
                val line: String = scope as String
                // An exact, case-sensitive match: "Abc" against "abc" returns false.
                return line == text
            }
            else -> {
                val it = scope as SemanticsPropertyReceiver
                // Does what kind 1 does, then also passes 5 to T0.s_2.h.
                T0.s_2.e(it, text)
                T0.s_2.h(it, 5)
                return Unit
            }
        }
    }
}
