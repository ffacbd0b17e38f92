package app.compose.bridge

import modifier.BaseNode
import node.SemanticsSource

/**
 * A node that supplies semantics by running the wrapped function on each receiver.
 */
class WrappedFunction(val function: (SemanticsReceiver) -> Unit) : BaseNode(), SemanticsSource {
    override fun accept(receiver: SemanticsReceiver) {
        function.invoke(receiver)
    }
}
