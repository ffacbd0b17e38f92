package app.licenseplate

import androidx.compose.ui.layout.Placeable

/**
 * Places [placeable] according to [mode]; mode 0 offsets it so that it stays centered
 * when its width and height are swapped.
 */
class PlacementBlock(
    val placeable: Placeable,
    val mode: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            when (mode) {
                0 -> {
                    // Example: a 200×100 child gives x = 50 and y = -50. It is placed at (-50,
                    // 50), which centers it in the reported 100×200 box.
                    val x = (placeable.width / 2) - (placeable.height / 2)
                    val y = (placeable.height / 2) - (placeable.width / 2)
                    val zIndex = 0f
                    // For odd sizes, integer division can leave the child off center by a pixel.
                    // In right-to-left layouts, placeRelative mirrors x.
                    placeable.placeRelative(-x, -y, zIndex)
                }
                1, 2, 3 -> placeable.placeWithLayer(0, 0)
                else -> placeable.place(0, 0)
            }
        }
    }
}
