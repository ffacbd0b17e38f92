/*
 * Refreshes connector availability for locations whose stored data is missing or stale. It fetches
 * the ids in parallel batches of 100 and upserts all results in one call.
 */
package app.charging3

import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ChargingLoadAll(
    private val scope: CoroutineScope,
    private val locations: List<ZalriVanWithConnectorAvailabilityEntity>,
    private val repository: SubscriptionRepository
) {
    suspend fun loadAll() {
        val filteredLocations = locations.filter { location ->
            location.connectorAvailabilityEntity?.lastUpdatedDate?.let {
                AppUtils.parseIsoInstant(it)
            }.let {
                // A location is kept when it has no availability row or date, or when its
                // timestamp is earlier than one minute before the current Paris time.
                it == null || it.isBefore(AppUtils.nowInParis().minusMinutes(1))
            }
        }
        val locationIds = filteredLocations.map {
            it.zalriVanEntity.zalriVanId
        }
        locationIds.chunked(100).map {
            scope.async { ChargingChunkLoader(it, repository).load() }
        }.awaitAll().flatten()
            .let { locations ->
                repository.subscriptionDao.upsertConnectorAvailabilities(locations)
            }
    }
}
