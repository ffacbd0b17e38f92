/*
 * Refreshes stored fueling locations from paged repository fetches keyed by the date of the last
 * cached update, or of a fixed fallback timestamp, formatted in the Paris zone. Rows are upserted
 * in 7500-row chunks, and the current Paris time is then saved as the new timestamp.
 */
package app.fuel

import androidx.core.content.edit
import app.ui.common.forEachChunk
import app.util.formatWithPattern
import app.util.nowInParis
import app.util.toEpochMillisParis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.time.Instant
import java.time.ZoneId

suspend fun FuelPriceRepository.FuelingLocationsRefresher(scope: CoroutineScope, repository: FuelPriceRepository) {
    val millis: Long = repository.prefs.preferences.getLong(
        "nld_fueling_locations_cached_updated_date",
        1750767833769L // 2025-06-24T12:23:53.769Z
    )
    val date: String = formatWithPattern("yyyy-MM-dd", Instant.ofEpochMilli(millis).atZone(ZoneId.of("Europe/Paris")))
    val allData: MutableList<FuelingLocationEntity> = mutableListOf()
    // The first page at offset 0 also returns the total; with a total of 25000, the remaining
    // pages start at offsets 10000 and 20000.
    val (firstPage, total) = repository.fetchPage(date, 10000, 0)
    allData.addAll(firstPage)
    // Remaining pages are fetched in parallel
    val deferred = (10000 until total step 10000).map { offset ->
        scope.async { repository.fetchPage(date, 10000, offset).first }
    }
    allData.addAll(deferred.awaitAll().flatten())
    if (allData.isNotEmpty()) {
        forEachChunk(allData, 7500) { chunk ->
            FuelingLocationsFlusher(chunk, repository)
        }
    }
    // The timestamp advances even when no rows arrived.
    val now = nowInParis()
    repository.prefs.preferences.edit {
        putLong("nld_fueling_locations_cached_updated_date", now.toEpochMillisParis())
    }
}
