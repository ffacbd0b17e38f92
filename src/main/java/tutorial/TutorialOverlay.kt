package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.ParkingTutorialState
import app.R
import app.theme.AppColors
import androidx.compose.ui.res.stringResource

/**
 * [content], with the tutorial's controls over it while a step other than NONE is shown: the next
 * step (END closes it) and skip.
 */
@Composable
fun TutorialOverlay(
    step: ParkingTutorialState?,
    onStepChange: (Any?) -> Unit,
    onSkip: () -> Unit,
    targets: List<Any?>,
    content: @Composable () -> Unit,
) {
    Box {
        content()
        if (step != null && step != ParkingTutorialState.NONE) {
            val next = ParkingTutorialState.entries.getOrNull(step.ordinal + 1) ?: ParkingTutorialState.NONE
            Row(Modifier.align(Alignment.BottomCenter).background(AppColors.primary).padding(8.dp)) {
                TextButton(onClick = onSkip) { Text(stringResource(R.string.tutorial_skip), color = AppColors.primaryContent) }
                TextButton(onClick = { onStepChange(next) }) { Text(stringResource(R.string.tutorial_next), color = AppColors.primaryContent) }
            }
        }
    }
}
