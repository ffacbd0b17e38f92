/*
 * Semantics modifier node that applies its stored function to the receiver each time its semantics
 * are applied.
 */
package app.compose.bridge

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class WrappedFunction(val function: (SemanticsPropertyReceiver) -> Unit) : Modifier.Node(), SemanticsModifierNode {
    override fun SemanticsPropertyReceiver.applySemantics() {
        function.invoke(this)
    }
}
