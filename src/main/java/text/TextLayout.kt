package text

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

/** A laid out text, read through Compose's [TextLayoutResult]. */
class TextLayout(val result: TextLayoutResult) {
    fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)

    fun lineStart(line: Int): Int = result.getLineStart(line)

    fun lineEnd(line: Int): Int = result.getLineEnd(line)

    /** The word at [offset], its start in the upper 32 bits and its end in the lower. */
    fun wordBoundary(offset: Int): Long {
        val range = result.getWordBoundary(offset)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }

    fun directionAt(offset: Int): ResolvedTextDirection = result.getBidiRunDirection(offset)
}
