package material

import account.model.Vehicle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.map.ParkingTutorialState
import app.theme.AppColors
import parking.ParkingUiState
import theme.AppTypography

/**
 * The vehicles to park with, one clickable row each (a vehicle shows its plate). The end-time step
 * of the tutorial marks its indication as shown the first time it is composed.
 */
@Composable
fun ParkingActionsList(
    entries: List<Any?>,
    @Suppress("UNUSED_PARAMETER") state: ParkingUiState,
    onItemClick: (Any?) -> Unit,
    tutorialStep: ParkingTutorialState?,
    @Suppress("UNUSED_PARAMETER") updateTutorialState: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") skipTutorial: () -> Unit,
    onIndicationShown: () -> Unit,
    hasShownIndication: Boolean,
) {
    if (tutorialStep == ParkingTutorialState.END_TIME && !hasShownIndication) {
        LaunchedEffect(Unit) { onIndicationShown() }
    }
    Column(Modifier.fillMaxWidth()) {
        for (entry in entries) {
            Text(
                (entry as? Vehicle)?.vehicleDetails?.licensePlate ?: entry.toString(),
                modifier = Modifier.fillMaxWidth().clickable { onItemClick(entry) }.padding(16.dp),
                style = AppTypography.bodyMedium.copy(color = AppColors.textPrimary),
            )
        }
    }
}
