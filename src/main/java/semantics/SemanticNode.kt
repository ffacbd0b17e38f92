package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties

/** Compose's collection info (row and column counts). */
typealias CollectionInfo = androidx.compose.ui.semantics.CollectionInfo

/** The semantics properties that the collection helpers read. */
object SemanticKeys {
    val collectionItemInfo = SemanticsProperties.CollectionItemInfo
    val selectableGroup = SemanticsProperties.SelectableGroup
    val collectionInfo = SemanticsProperties.CollectionInfo
    val selected = SemanticsProperties.Selected
}

/** A Compose semantics node, read through its public members. */
class SemanticNode(val node: SemanticsNode) {
    fun config(): SemanticsConfiguration = node.config

    fun parent(): SemanticNode? = node.parent?.let(::SemanticNode)

    fun bounds(): NodeBounds = NodeBounds(node)

    /** Where the node was placed among its siblings. */
    val layoutNode: NodePlacement get() = NodePlacement(node)

    companion object {
        /** The children of [parent]; the public API gives its unmerged children whatever [flags] asks. */
        fun childrenOf(@Suppress("UNUSED_PARAMETER") flags: Int, parent: SemanticNode): List<SemanticNode> =
            parent.node.children.map(::SemanticNode)
    }
}

/** A node's bounds in the root. */
class NodeBounds(private val node: SemanticsNode) {
    /** The centre, x and y packed as float bits. */
    fun center(): Long = node.boundsInRoot.center.packedValue
}

/** A node's place among its siblings, in the order they were placed. */
class NodePlacement(private val node: SemanticsNode) {
    fun placeOrder(): Int = node.parent?.children?.indexOfFirst { it.id == node.id } ?: 0
}
