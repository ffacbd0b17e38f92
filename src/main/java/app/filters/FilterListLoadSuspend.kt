package app.filters

import app.filter.CarwashLocationFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the carwash list and hands it to the filter on the main thread
 */
internal suspend inline fun FilterListLoadSuspend(vm: ChargingMapViewModel, filter: CarwashLocationFilter) {
    val list = vm.carwashLocationRepository.loadWashes()

    // The list is fetched before the switch, so only FilterCoroutine runs on Dispatchers.Main.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, FilterCoroutine(vm, filter, list, null) as suspend CoroutineScope.() -> Unit)
}
