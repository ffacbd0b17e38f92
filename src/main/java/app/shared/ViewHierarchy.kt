@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.shared

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.LayoutNode
import app.ui3.AnalyticsLogger
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.ComposeViewHierarchyNode
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode

/** The replay's node of [view] under [parent], at its index among its siblings. */
internal fun createViewNode(view: View, parent: ViewHierarchyNode, options: SentryOptions): ViewHierarchyNode =
    ViewHierarchyNode.fromView(view, parent, (view.parent as? ViewGroup)?.indexOfChild(view) ?: 0, options)

/** Adds the Compose tree under [root] to [parent] through the view that hosts it. */
@Suppress("UNUSED_PARAMETER")
internal fun traverseComposeTree(root: LayoutNode, parent: ViewHierarchyNode, isComposeRoot: Boolean, options: SentryOptions) {
    val host = root.owner as? View ?: return
    ComposeViewHierarchyNode.fromView(host, parent, options)
}

/** A float with one decimal, as Compose prints its geometry. */
fun formatFloat(value: Float): String = AnalyticsLogger.formatFloat(value)
