// Moved out of MapViewModel.kt: nothing calls it, and the connector statuses it reads are not in the tree.
package app.map

import app.charging2.ZalriVanDetails
import app.map.ApplyParkingHeaderState as ShowConnectorStatusesTask
import app.map.ClearParkingHeaderState as ConnectorStatusFailedTask
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timeutils.now

suspend fun MapViewModel.loadConnectorStatuses(location: ZalriVanDetails) {
    val startTime = now()
    val statuses = zalriVanRepository.getConnectorStatuses(location.id)
    if (statuses == null) {
        withContext(Dispatchers.Main, ConnectorStatusFailedTask(this, null) as suspend CoroutineScope.() -> Unit)
        return
    }
    for (connector in location.connectorInfo.connectors) {
        // Statuses are matched by evseId. A connector with no entry in the map gets a null
        // status, and any earlier status is lost.
        connector.status = statuses[connector.evseId]
    }
    // Keep the loading state visible for at least 250 ms
    val elapsedMillis = Duration.between(startTime, now()).toMillis().toDouble()
    val minimumMillis = 250.0
    if (elapsedMillis < minimumMillis) {
        delay((minimumMillis - elapsedMillis).toLong())
    }
    withContext(Dispatchers.Main, ShowConnectorStatusesTask(this, location, null) as suspend CoroutineScope.() -> Unit)
}
