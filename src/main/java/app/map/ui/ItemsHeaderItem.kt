/*
 * Draws a list section header showing the item count, the expanded flag and the toggle callback;
 * kind 0 picks one title resource and every other kind picks the other.
 */
package app.map.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.common.ListSectionHeader

class ItemsHeaderItem(
    val items: List<*>,
    val flag: Boolean,
    val onClick: (Boolean) -> Unit,
    val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> ListSectionHeader(titleRes = 2131952123, count = items.size, expanded = flag, onToggle = onClick)
            else -> ListSectionHeader(titleRes = 2131952122, count = items.size, expanded = flag, onToggle = onClick)
        }
    }
}
