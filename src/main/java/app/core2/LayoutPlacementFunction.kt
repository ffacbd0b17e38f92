/*
 * Places three measured items in a bar whose height is `width`: `start` goes at the left edge,
 * `leading` sits against the right edge of the maximum width from `constraints`, and `trailing` is
 * centred horizontally and then shifted so it clears both. The vertical position of `trailing`
 * comes from `alignment`.
 */
package app.core2

import align.Alignments
import layout.MeasureContext
import layout.PlacedItem
import layout.PlacementArea
import units.Direction
import units.Limits

class LayoutPlacementFunction(
    @JvmField val start: PlacedItem,
    @JvmField val width: Int,
    @JvmField val trailing: PlacedItem,
    @JvmField val leading: PlacedItem,
    @JvmField val constraints: Long,
    @JvmField val layoutDirection: MeasureContext,
    @JvmField val alignment: TitlePlacement,
    ltr: Int,
    rtl: Int
) : (PlacementArea) -> Unit {

    override fun invoke(scope: PlacementArea) {
        PlacementArea.place(scope, start, 0, (width - start.height) / 2)
        val x = BarDimensions.titleInset
        val rtl = Math.max(layoutDirection.roundToPx(x), start.width)
        val end = leading.width
        val ltr = trailing.width
        // Example: maxWidth 400 and a trailing width of 100 give titleX 150. An inset `rtl` of 160
        // moves it to 160. Otherwise, with `end` at 200, its right edge at 250 passes 200, so it
        // shifts left by 50 to 100.
        val maxLtr = Limits.maxWidth(constraints)
        val maxRtl = Direction.Ltr
        val rtlDirection1 = Direction.Ltr
        // Centre the middle item, then keep it clear of the start inset and the end item.
        var titleX = Math.round((maxLtr - ltr) / 2f * (1 + 0f))
        if (titleX < rtl) {
            titleX += (rtl - titleX)
        } else {
            val rtlAtEnd = titleX + trailing.width
            if (rtlAtEnd > Limits.maxWidth(constraints) - end) {
                titleX += (Limits.maxWidth(constraints) - end - rtlAtEnd)
            }
        }
        val last = alignment.verticalAlignment
        // Any alignment other than center or bottom leaves the offset at 0, which keeps the item
        // at the top.
        var centerHorizontal = 0
        if (last == Alignments.center) {
            centerHorizontal = (width - trailing.height) / 2
        } else if (last == Alignments.bottom) {
            centerHorizontal = width - trailing.height
        }
        PlacementArea.place(scope, trailing, titleX, centerHorizontal)
        PlacementArea.place(scope, leading, Limits.maxWidth(constraints) - leading.width, (width - leading.height) / 2)
    }
}
