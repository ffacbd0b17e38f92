/*
 * Immutable snapshot of the selectable choices, the selected value and a navigate-back flag.
 */
package parking

data class ParkingActionScheduledStopTimeInAdvanceState(
    val timeInAdvanceList: List<Int>,
    val checkedTimeInAdvance: Int,
    val navigateBack: Boolean
)
