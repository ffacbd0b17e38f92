package app.settings

import app.filter.ZalriVanFilter
import app.filter.FuelingLocationFilter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Variant 0 builds a ZalriVanFilter from nine Booleans in args[0..8]. Any other variant
 * builds a FuelingLocationFilter from six args. A wrong type or a short array throws at the cast
 * or the index.
 */
class SettingsSyncLambda(
    private val variant: Int,
    private val collector: FlowCollector<Any?>,
    private val args: Array<Any>,
    private val state: FilterPreferences
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                val filter = ZalriVanFilter(
                    args[0] as Boolean,
                    args[1] as Boolean,
                    args[2] as Boolean,
                    args[3] as Boolean,
                    args[4] as Boolean,
                    args[5] as Boolean,
                    args[6] as Boolean,
                    args[7] as Boolean,
                    args[8] as Boolean
                )
                // The cache is written before emit, so state keeps the filter even if the
                // collector suspends or throws.
                state.cachedChargingFilters = filter
                collector.emit(filter)
            }
            else -> {
                // For args[2], only the List type is checked at runtime. The element type is
                // erased, so non-String elements are not caught here.
                val filter = FuelingLocationFilter(
                    args[0] as Boolean,
                    args[1] as String,
                    args[2] as List<String>,
                    args[3] as Boolean,
                    args[4] as Boolean,
                    args[5] as Boolean
                )
                state.cachedFuelingLocationFilters = filter
                collector.emit(filter)
            }
        }
    }
}
