package ui.layout

import androidx.compose.ui.unit.LayoutDirection

/** Where a child sits across a row's or column's main axis, within [size]. */
internal abstract class CrossAxisAlignment {
    abstract fun getCrossAxisPosition(size: Int, layoutDirection: LayoutDirection): Int
}
