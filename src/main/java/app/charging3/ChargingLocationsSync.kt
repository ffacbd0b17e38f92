/*
 * Downloads the charging locations changed since the last stored sync day, writes them in chunks
 * and saves a new sync time. The steps run in order: read the stored timestamp, fetch the first
 * page to learn the total, fetch the other pages at the same time in the caller's scope, write
 * everything, emit an update trigger, then store the current time.
 */
package app.charging3

import androidx.core.content.edit
import app.sync.SyncTrigger
import app.util3.AppUtils
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ChargingLocationsSync(
    private val repository: SubscriptionRepository
) {

    /**
     * As an extension on CoroutineScope, the async fetches run as children of the caller's scope.
     * awaitAll fails if any page fails, and then nothing below runs, so the stored date stays
     * unchanged for a retry.
     */
    suspend fun CoroutineScope.sync() {
        val parisZone = ZoneId.of("Europe/Paris")
        // The default is used when no sync has been stored yet
        val cachedUpdatedDateLong = repository.preferencesProvider.prefs.getLong("nld_charging_locations_cached_updated_date", 1750767833769L)

        val instant = Instant.ofEpochMilli(cachedUpdatedDateLong)
        val cachedUpdatedDate = instant.atZone(parisZone)

        // Only the calendar day in Paris time reaches fetchPage, so the time of day of the stored
        // instant is dropped.
        val formattedDate = AppUtils.formatWithPattern("yyyy-MM-dd", cachedUpdatedDate)

        val pageSize = 10000
        val (initialPage, total) = repository.fetchPage(formattedDate, pageSize, 0)

        val allChargingLocations = mutableListOf<ZalriVanEntity>()
        allChargingLocations.addAll(initialPage)

        // The remaining pages are fetched concurrently
        val remainingPageOffsetRange = (pageSize until total.toInt() step pageSize)
        val fetchChunkDeferredLocationsList = remainingPageOffsetRange.map { offset ->
            async { chargingPageLoader(repository, formattedDate, pageSize, offset) }
        }
        allChargingLocations.addAll(fetchChunkDeferredLocationsList.awaitAll().flatten())

        if (allChargingLocations.isNotEmpty()) {
            val monthConcurrency = 7500
            AppUtils.forEachWindowSuspending(allChargingLocations, monthConcurrency) { monthlySlots ->
                chargingStationsWriter(repository, monthlySlots)
            }

            repository.requestQueue.emit(SyncTrigger.CHARGING_LOCATIONS_UPDATED)
        }

        // The time is stored even when nothing came back, but only after the writes finish.
        repository.preferencesProvider.prefs.edit {
            val cachedUpdatedDateLong = AppUtils.toEpochMillisParis(AppUtils.nowInParis())
            putLong("nld_charging_locations_cached_updated_date", cachedUpdatedDateLong)
        }
    }
}
