// Shortened names of androidx.compose.ui.text.style: the resolved text direction, and TextAlign
// made from its raw value (its constructor is internal).
package h1

import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign

typealias j = ResolvedTextDirection

/** TextAlign from its raw value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun k(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
