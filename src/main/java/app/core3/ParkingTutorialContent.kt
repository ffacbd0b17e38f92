package app.core3

import androidx.compose.runtime.Composable
import app.map.ParkingTutorialState
import app.reveal.RevealScopeInstance
import reveal.RevealItemScope
import tutorial.TutorialOverlay

/**
 * The parking tutorial over [item2Content] for the steps of [visibleModes] (the lowered
 * ParkingTutorialContent of app/core3/MapHelpers.kt, left out, under the names its map panel
 * calls it by): the step [mode] moves on through [onQueryChange], is skipped through
 * [onPrimaryAction], and its vehicle step goes on through [onSecondaryAction].
 */
@Composable
fun ParkingTutorialContent(
    mode: ParkingTutorialState,
    onQueryChange: (ParkingTutorialState) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    visibleModes: List<ParkingTutorialState>,
    item2Content: @Composable RevealItemScope.() -> Unit,
) {
    TutorialOverlay(mode, onQueryChange, onPrimaryAction, onAddVehicle = onSecondaryAction, steps = visibleModes) { revealState ->
        RevealScopeInstance(revealState).item2Content()
    }
}
