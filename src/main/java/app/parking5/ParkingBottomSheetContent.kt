/*
 * Composable content for a bottom sheet that shows a session summary. It passes the confirmation
 * data, current time, vehicle lists, loading flag and callbacks straight through to
 * FuelComposeUtils.SessionSummaryContent. It adds one success callback, built from the coroutine
 * scope, sheet state and close callback.
 */
package app.parking5

import X.b2_2
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.fuel.ui.FuelComposeUtils
import app.map.StartParkingConfirmationData
import java.time.ZonedDateTime
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope

class ParkingBottomSheetContent(
    private val confirmationData: StartParkingConfirmationData,
    private val now: ZonedDateTime,
    private val allVehicles: List<*>,
    private val savedVehicles: List<*>,
    private val isLoading: Boolean,
    private val onDismiss: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onClose: () -> Unit,
    private val onCreateNewVehicle: (Any?, Any?) -> Unit,
) {
    @Composable
    fun invoke(columnScope: ColumnScope) {
        // Keyed on scope, sheet state and onClose, remember keeps the same b2_2 instance across
        // recompositions and builds a new one only when one of those three changes.
        val onSuccess = remember(scope, sheetState, onClose) { b2_2(scope, sheetState, onClose) }
        FuelComposeUtils.SessionSummaryContent(
            confirmationData,
            now,
            allVehicles,
            savedVehicles,
            isLoading,
            onDismiss,
            onSuccess,
            onCreateNewVehicle,
            null
        )
    }
}
