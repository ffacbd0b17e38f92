/*
 * Builds the content of an animated map panel according to kind: kind 0 shows the fueling summary
 * with its tutorial, and any other kind shows a single icon button. Each click handler is kept in
 * the composer's remembered slots inside its own replace group. A handler is rebuilt only when the
 * objects it captures change, so recompositions pass the same handler instances to
 * ShowFuelingSummary or IconButton. The groups and remembered reads must run in the same order on
 * every composition, because the composer returns stored values by position.
 */
package app.ui.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.map.FuelingSummaryTutorialState
import app.map.MapAnalyticsViewModel
import app.map.MapViewModel
import app.map.MapViewModelCallback
import app.map.ParkingTutorialState
import app.support.AppUtils
import app.ui.common.CommonUtils
import com.mapbox.geojson.Feature

internal class AnimatedPanelContent(
    private val viewModel: MapViewModel,
    private val onAction: (Feature) -> Unit,
    private val analytics: MapAnalyticsViewModel,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                val composer = p2

                val locations = viewModel.state.fuelingLocationsSummaryPair.first
                val summaryText = viewModel.state.fuelingLocationsSummaryPair.second

                // Remembered handlers are recreated only when their inputs change.
                composer.startReplaceGroup(-1633490746)
                // The non-short-circuit or makes both checks run on every composition. Each
                // changed call records its argument, so skipping one would shift the values
                // compared on the next composition.
                val cheapestChanged = composer.changed(onAction) or composer.changedInstance(analytics)
                var onCheapestClick = composer.rememberedValue()
                // On the first composition the slot holds Composer.Empty, so the handler is always
                // created once, even when nothing is reported as changed.
                if (cheapestChanged || onCheapestClick == Composer.Empty) {
                    // Kind 1 forwards the picked feature to onAction and then logs the
                    // cheapest-location analytics event.
                    onCheapestClick = MapButtonClickHandler(onAction, analytics, 1)
                    composer.updateRememberedValue(onCheapestClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1633490746)
                val mostExpensiveChanged = composer.changed(onAction) or composer.changedInstance(analytics)
                var onMostExpensiveClick = composer.rememberedValue()
                if (mostExpensiveChanged || onMostExpensiveClick == Composer.Empty) {
                    // Kind 2 falls to the handler's else branch, which logs the
                    // most-expensive-location event instead.
                    onMostExpensiveClick = MapButtonClickHandler(onAction, analytics, 2)
                    composer.updateRememberedValue(onMostExpensiveClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val summaryChanged = composer.changedInstance(viewModel)
                var onSummaryClick = composer.rememberedValue()
                if (summaryChanged || onSummaryClick == Composer.Empty) {
                    onSummaryClick = PanelAction(viewModel, 9)
                    composer.updateRememberedValue(onSummaryClick)
                }
                composer.endReplaceGroup()

                // The tutorial is shown only when its flag is set, the automatic filters dialog is
                // closed and no parking tutorial is running; for example, any parking tutorial
                // state other than NONE makes this false.
                val showTutorial = viewModel.state.showFuelingLocationsSummaryTutorial &&
                    !viewModel.state.showAutomaticFiltersUpdatedDialog &&
                    viewModel.state.parkingTutorialState == ParkingTutorialState.NONE
                val tutorialState = viewModel.state.fuelingLocationsSummaryTutorialState

                composer.startReplaceGroup(5004770)
                val tutorialStateChanged = composer.changedInstance(viewModel)
                var onTutorialStateChange = composer.rememberedValue()
                if (tutorialStateChanged || onTutorialStateChange == Composer.Empty) {
                    onTutorialStateChange = MapViewModelCallback(viewModel, 8)
                    composer.updateRememberedValue(onTutorialStateChange)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(5004770)
                val tutorialDismissChanged = composer.changedInstance(viewModel)
                var onTutorialDismiss = composer.rememberedValue()
                if (tutorialDismissChanged || onTutorialDismiss == Composer.Empty) {
                    onTutorialDismiss = PanelAction(viewModel, 10)
                    composer.updateRememberedValue(onTutorialDismiss)
                }
                composer.endReplaceGroup()

                // Remembered values come back as Any and are cast to the function types that
                // ShowFuelingSummary expects.
                CommonUtils.ShowFuelingSummary(
                    locations,
                    summaryText,
                    onCheapestClick as (Feature) -> Unit,
                    onMostExpensiveClick as (Feature) -> Unit,
                    onSummaryClick as () -> Unit,
                    showTutorial,
                    tutorialState,
                    onTutorialStateChange as (FuelingSummaryTutorialState) -> Unit,
                    onTutorialDismiss as () -> Unit,
                    composer,
                    0
                )
            }
            else -> {
                val composer = p2

                composer.startReplaceGroup(-1746271574)
                // The button's handler captures all three objects, so a change to any of them
                // replaces it.
                val changed = composer.changedInstance(viewModel) or composer.changed(onAction) or composer.changedInstance(analytics)
                var onClick = composer.rememberedValue()
                if (changed || onClick == Composer.Empty) {
                    onClick = PanelContentAction(viewModel, onAction, analytics, 1)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()

                AppUtils.IconButton(onClick as () -> Unit, composer, 0)
            }
        }
    }
}
