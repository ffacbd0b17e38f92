package selection

import androidx.compose.ui.text.style.ResolvedTextDirection
import selectionlayout.SelectionLayoutInfo
import text.TextLayout

/** One end of a text selection: the text direction there, its offset and the selectable's id. */
data class SelectionAnchor(val direction: ResolvedTextDirection, val offset: Int, val selectableId: Long)

/** A text selection: its two ends and whether the handles crossed. */
data class SelectionSpan(val start: SelectionAnchor, val end: SelectionAnchor, val handlesCrossed: Boolean)

/** Whether the start handle lies after the end handle. */
enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

/** The raw handle offsets of one selectable text and its layout. */
class SelectableInfo(
    val selectableId: Long,
    val rawStartOffset: Int,
    val rawEndOffset: Int,
    val rawPreviousOffset: Int,
    val textLayout: TextLayout,
) {
    fun anchorFor(offset: Int): SelectionAnchor =
        SelectionAnchor(textLayout.directionAt(offset), offset, selectableId)
}

/** The boundary (start and end packed in a long) around an offset of a selectable. */
fun interface BoundaryFinder {
    fun range(info: SelectableInfo, offset: Int): Long
}

/**
 * The anchor of the moving handle snapped to the word around it, kept on its line, never onto the
 * other handle, and to the nearer end of the word in the direction the handle moves.
 */
class SnappedAnchorProvider(
    private val info: SelectableInfo,
    private val currentOffset: Int,
    private val otherOffset: Int,
    private val layout: SelectionLayoutInfo,
    private val currentLine: Lazy<Int>,
) : () -> SelectionAnchor {
    override fun invoke(): SelectionAnchor {
        val text = info.textLayout
        val line = currentLine.value
        val word = text.wordBoundary(currentOffset)
        val wordStart = (word shr 32).toInt()
        val wordEnd = (word and 0xffffffffL).toInt()
        val start = if (text.lineForOffset(wordStart) == line) wordStart else text.lineStart(line)
        val end = if (text.lineForOffset(wordEnd) == line) wordEnd else text.lineEnd(line)
        val offset =
            when {
                start == otherOffset -> end
                end == otherOffset -> start
                layout.isStartHandle xor (layout.crossStatus() == CrossStatus.CROSSED) ->
                    if (currentOffset <= (start + end) / 2) start else end
                else -> if (currentOffset >= (start + end) / 2) end else start
            }
        return info.anchorFor(offset)
    }
}
