package app.presentation.injection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

class SpanLayout : Arrangement.Vertical {
    override fun Density.arrange(totalSize: Int, spanComposedSizes: IntArray, spanPositions: IntArray) {
        // First, place the at start aligned elements, remember how much space they take
        var occupiedStart = 0
        // The last span is pinned to the end, even when it is the only one. Sizes [20, 30, 10] in
        // 100 give [0, 20, 90].
        spanComposedSizes.forEachIndexed { index, elementSize ->
            if (index == spanComposedSizes.size - 1) {
                // Place the last element at the end
                spanPositions[index] = totalSize - elementSize
            } else {
                // Otherwise, place them at start
                spanPositions[index] = occupiedStart
                occupiedStart += elementSize
            }
        }
    }
}
