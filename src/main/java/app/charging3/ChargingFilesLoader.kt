/*
 * Reloads the bundled charging-location files into the database one country group after another.
 * Each group's files are read in parallel, and that group's countries are deleted. The merged
 * locations are then upserted in windows of 7500, and a sync trigger is emitted. A version code is
 * stored afterwards.
 */
package app.charging3

import androidx.core.content.edit
import app.coroutines3.forEachWindowSuspending
import app.sync.SyncTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ChargingFilesLoader(private val repository: SubscriptionRepository) {
    suspend fun load(scope: CoroutineScope) {
        val assetFiles = repository.appContext.assets.list("charging") ?: return
        // NLD.json gets key 0 and every other file gets key 1. The descending sort runs key 1
        // first, so [BEL, NLD, DEU] gives the group [BEL, DEU] and then [NLD].
        assetFiles.associateWith {
            when (it) {
                "NLD.json" -> 0
                else -> 1
            }
        }.entries.groupBy({ it.value }) {
            it.key.removeSuffix(".json")
        }.toSortedMap(Comparator { first, second -> second.compareTo(first) })
            .entries
            .forEach { (_, fileNames) ->
                fileNames.map { scope.async { ChargingFileReader(repository, it).read() } }
                    .awaitAll()
                    .flatten()
                    .let { fileLocations ->
                        // Remove the stored locations of every country in this group before re-inserting them
                        val query = StringBuilder("DELETE FROM charging_locations WHERE ")
                        fileNames.forEachIndexed { index, country ->
                            if (index > 0) {
                                query.append(" OR ")
                            }
                            // Single quotes are doubled so that a name containing one stays inside
                            // the SQL string literal.
                            query.append("country = '" + country.replace("'", "''") + "'")
                        }
                        repository.subscriptionDao.delete(query.toString())
                        fileLocations.forEachWindowSuspending(7500, ChargingLocationsWriter(repository))
                        repository.requestQueue.emit(SyncTrigger.CHARGING_LOCATIONS)
                    }
            }
        repository.preferencesProvider.preferences.edit {
            putLong("charging_location_files_version_code", 60)
        }
    }
}
