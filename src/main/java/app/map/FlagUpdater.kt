/*
 * Builds a state transform from a boolean and an index. Index 0 copies a ParkingZoneState with
 * isStartButtonLoading set, and index 1 sets isParkingZonePricingRegulationsLoading. Any other
 * index passes a SemanticsPropertyReceiver and the boolean to T0.s_2.i and returns Unit.
 */
package app.map

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class FlagUpdater(private val intent: Boolean, private val index: Int) : (Any) -> Any {
    // index selects which flag receives the value.
    override fun invoke(operator: Any): Any {
        return when (index) {
            0 -> {
                val currentState = operator as ParkingZoneState
                currentState.copy(isStartButtonLoading = this.intent)
            }
            1 -> {
                val currentState = operator as ParkingZoneState
                currentState.copy(isParkingZonePricingRegulationsLoading = this.intent)
            }
            else -> {
                T0.s_2.i(operator as SemanticsPropertyReceiver, this.intent)
                Unit
            }
        }
    }
}
