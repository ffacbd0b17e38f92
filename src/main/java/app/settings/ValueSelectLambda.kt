/*
 * Emits one value to the collector, chosen by variant: for variant 0, a ParkingFilter built from
 * the Boolean in args[0]; for any other variant, a Selection picked from args.
 */
package app.settings

import app.filter.ParkingFilter
import app.selection.NoSelection
import app.selection.Selection
import kotlinx.coroutines.flow.FlowCollector

class ValueSelectLambda(
    private val variant: Int,
    private val collector: FlowCollector<Any?>,
    private val args: Array<Any>
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val filter = ParkingFilter(args[0] as Boolean)
                collector.emit(filter)
            }
            else -> {
                // Emit the first value that differs from the default, or the default if none does
                val allOptions: Array<Selection> = args as Array<Selection>
                val specificOption = NoSelection
                // Example: args [NoSelection, X, Y] emits X; if every entry is NoSelection, or
                // args is empty, NoSelection is emitted.
                val selectedType = allOptions.firstOrNull { it != specificOption } ?: specificOption
                collector.emit(selectedType)
            }
        }
    }
}
