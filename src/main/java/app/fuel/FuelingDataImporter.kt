/*
 * Parses every file under the fueling assets in parallel within the given scope. It then clears
 * the stored locations, inserts the merged results in chunks of 7500 and records version code 60.
 */
package app.fuel

import androidx.core.content.edit
import app.ui.common.forEachChunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun FuelPriceRepository.FuelingDataImporter(scope: CoroutineScope, repository: FuelPriceRepository) {
    // A null asset listing returns before any stored data or preference changes.
    val files = repository.appContext.assets.list("fueling") ?: return
    val deferredResults = files.map { fileName -> scope.async { FuelingAssetParser(repository, fileName) } }
    val allData = deferredResults.awaitAll().flatten()
    // Bundled asset data replaces everything stored so far
    repository.fuelDao.deleteAllFuelingRoomLocation()
    forEachChunk(allData, 7500) { chunk ->
        FuelingLocationsPersister(chunk, repository)
    }
    repository.prefs.preferences.edit { putLong("fueling_location_file_version_code", 60L) }
}
