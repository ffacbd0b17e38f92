@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Shortened names of androidx.compose.ui.node, as the lowered layouts write them.
package L0

import androidx.compose.ui.node.ComposeUiNode

/** The type of ComposeUiNode's composite-key-hash setter ([i_2.g]). */
typealias g_2 = (ComposeUiNode, Int) -> Unit
