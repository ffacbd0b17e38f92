/*
 * Returns a suspend effect block that collapses the bottom sheet unless the map state has a
 * selection and the sheet is pinned.
 */
package app.locationdetails.ui

import androidx.compose.material.BottomSheetScaffoldState
import app.map.MapViewModel
import kotlinx.coroutines.CoroutineScope

internal fun sheetCollapseEffect(
    scaffoldState: BottomSheetScaffoldState,
    viewModel: MapViewModel,
): suspend CoroutineScope.() -> Unit = {
    if (!viewModel.getState().hasSelection || !viewModel.getState().isSheetPinned) {
        scaffoldState.bottomSheetState.collapse()
    }
}
