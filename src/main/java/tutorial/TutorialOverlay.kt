package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.ParkingTutorialState
import app.R
import app.theme.AppColors
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import reveal.RevealManager

/**
 * [content], with the tutorial's controls over it while one of [steps] other than NONE is shown:
 * the next of [steps] (past the last, NONE closes it), skip, and at ADD_VEHICLE [onAddVehicle]. A
 * step with an entry in [stepDelays] shows that many milliseconds after it is set. The content gets the reveal state,
 * in which it registers what each step points at; the shown step's element is revealed.
 */
@Composable
fun TutorialOverlay(
    step: ParkingTutorialState?,
    onStepChange: (ParkingTutorialState) -> Unit,
    onSkip: () -> Unit,
    targets: List<Any?> = emptyList(),
    onAddVehicle: () -> Unit = {},
    steps: List<ParkingTutorialState> = ParkingTutorialState.entries,
    stepDelays: Map<ParkingTutorialState, Long> = emptyMap(),
    content: @Composable (RevealManager) -> Unit,
) {
    val revealState = remember { RevealManager(null, false) }
    var delayedStep by remember { mutableStateOf<ParkingTutorialState?>(null) }
    val delayMillis = step?.let { stepDelays[it] }
    if (delayMillis != null) {
        LaunchedEffect(step) {
            delay(delayMillis)
            delayedStep = step
        }
    }
    val shown = (if (delayMillis == null || step == delayedStep) step else null)
        ?.takeIf { it != ParkingTutorialState.NONE && it in steps }
    LaunchedEffect(shown) {
        if (shown != null && revealState.revealables.containsKey(shown)) revealState.reveal(shown) else revealState.hide()
    }
    Box {
        content(revealState)
        if (shown != null) {
            val next = steps.getOrNull(steps.indexOf(shown) + 1) ?: ParkingTutorialState.NONE
            Row(Modifier.align(Alignment.BottomCenter).background(AppColors.primary).padding(8.dp)) {
                TextButton(onClick = onSkip) { Text(stringResource(R.string.tutorial_skip), color = AppColors.primaryContent) }
                if (shown == ParkingTutorialState.ADD_VEHICLE) {
                    TextButton(onClick = onAddVehicle) { Text(stringResource(R.string.add_vehicle_title), color = AppColors.primaryContent) }
                }
                TextButton(onClick = { onStepChange(next) }) { Text(stringResource(R.string.tutorial_next), color = AppColors.primaryContent) }
            }
        }
    }
}
