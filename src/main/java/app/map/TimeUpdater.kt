/*
 * Returns a ParkingZoneState copy with the given date as parkingZonePricingSelectedDate. Any index
 * other than 0 also sets isDateTimeSelected to true.
 */
package app.map

import java.time.ZonedDateTime

class TimeUpdater(private val intent: ZonedDateTime, private val index: Int) : (Any) -> Any {
    override fun invoke(operator: Any): Any {
        val currentState = operator as ParkingZoneState
        return when (index) {
            0 -> currentState.copy(parkingZonePricingSelectedDate = this.intent)
            else -> currentState.copy(parkingZonePricingSelectedDate = this.intent, isDateTimeSelected = true)
        }
    }
}
