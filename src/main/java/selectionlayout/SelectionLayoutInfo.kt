package selectionlayout

import selection.CrossStatus
import selection.SelectableInfo

/** A text selection being changed: which handle moves, over which text, and whether they crossed. */
interface SelectionLayoutInfo {
    val isStartHandle: Boolean

    val currentInfo: SelectableInfo

    fun crossStatus(): CrossStatus
}
