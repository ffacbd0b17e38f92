/*
 * Pushes semantic changes of one layout node to every pending autofill session, and builds empty
 * semantics nodes. updateAutofill compares the text and the tracked key between the configuration
 * passed in and the node's current collapsed semantics. It then tells each session's platform
 * manager about text changes, and adds or drops the node's semantics id in that session's
 * trackedIds. The same node and configuration are checked once per session in pendingChanges.
 */
package app.compose.bridge

import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.ui.semantics.SemanticsConfiguration
import autofill.AutofillSession
import autofill.DataType
import autofill.DataTypes
import collection.GrowableList
import collection.NodeMap
import lookup.Lookups
import node.LayoutTreeNode
import text.TextValue

class AutofillHelper(
    val owner: LayoutTreeNode,
    val host: SemanticsRoot,
    val callbacks: NodeMap
) {
    val pendingChanges: GrowableList = GrowableList(2)

    fun updateAutofill(
        layoutNode: LayoutTreeNode,
        configuration: SemanticsConfiguration?
    ) {
        val d1 = pendingChanges
        val destination3 = d1.content
        val destination4 = d1.size
        repeat(
            destination4
        ) {
            // Every element of pendingChanges must be an AutofillSession; anything else fails this
            // cast.
            val dest = destination3[it] as AutofillSession
            val configurationOnScreen = layoutNode.collapsedSemantics()
            val id = layoutNode.semanticsId
            val source3 = if (configuration != null) (configuration.a.get(SemanticsKeys.text) as TextValue?)?.stringValue() else null
            val source4 = if (configurationOnScreen != null) (configurationOnScreen.a.get(SemanticsKeys.text) as TextValue?)?.stringValue() else null

            // Text values are compared by reference
            if (source3 !== source4) {
                val view = dest.view
                val manager = dest.platformManager
                when {
                    // Text appearing from null calls y with true, and text becoming null calls y
                    // with false. Only a change between two non-null texts on a node whose content
                    // data type is text goes through notifyValueChanged.
                    source3 == null -> manager.y(view, id, true)
                    source4 == null -> manager.y(view, id, false)
                    (Lookups.getOrNull(configurationOnScreen, SemanticsKeys.contentDataType) as DataType?) == DataTypes.text -> {
                        val value = AutofillValue.forText(source4.toString())
                        (manager.b as AutofillManager).notifyValueChanged(view, id, value)
                    }
                }
            }

            val configurationP =
                if (configuration != null) configuration.a.containsKey(SemanticsKeys.tracked) else false
            val configurationOnScreenP =
                if (configurationOnScreen != null) configurationOnScreen.a.containsKey(SemanticsKeys.tracked) else false
            // The id is added only when the tracked key appears on screen and removed only when it
            // disappears; unchanged presence leaves the set alone.
            if (configurationP != configurationOnScreenP) {
                if (configurationOnScreenP) {
                    dest.trackedIds.add(id)
                } else {
                    dest.trackedIds.remove(id)
                }
            }
        }
    }

    fun createNode(): SemanticsTreeNode {
        val configuration = SemanticsConfiguration()
        return SemanticsTreeNode(
            host,
            false,
            owner,
            configuration
        )
    }
}
