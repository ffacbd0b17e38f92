package reveal

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/** Where a revealable was laid out: its offset in the root and its size, in pixels. */
data class RevealLayout(
    val offset: Offset,
    val size: IntSize,
)
