/*
 * Downloads parking data for a map viewport and stores it through the repository's dao. A viewport
 * is skipped when its center lies within minRequestDistance meters of a recently requested center,
 * and recent centers are kept in a bounded list on the repository. The area managers inside the
 * bounds are fetched first, and then each manager's zones, cost indicators and point-of-sale
 * locations download in parallel. The repository's refreshedZoneIds set, guarded by its mutex,
 * lets concurrent jobs claim each zone id once. Its pendingRequests counter makes zoneUpdates emit
 * LOADING and IDLE around overlapping jobs.
 */
package app.parking7

import com.mapbox.maps.CoordinateBounds
import geo.MapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import parsing.parseCostIndicators
import parsing.parseParkingAreas
import parsing.parsePointOfSales
import app.sync.SyncTrigger
import timber.log.Timber

class FetchNearbyParkingJob(
    private val bounds: CoordinateBounds,
    private val repository: ParkingZoneRepository
) {
    suspend fun invoke(): Boolean {
        val center = bounds.center()
        // Skip when an earlier request was made close to this center.
        if (repository.requestedCenters.any { MapUtils.distance(it, center, "meters") < repository.minRequestDistance }) {
            return false
        }

        val requestedCenters = repository.requestedCenters
        if (requestedCenters.size >= repository.maxRequestedCenters) {
            // The centers list is bounded, so the oldest entry is evicted first. For example, with
            // maxRequestedCenters 5 and five stored centers, one is dropped and the size stays 5.
            requestedCenters.removeFirst()
        }
        requestedCenters.add(center)
        val parkingAreas = try {
            withContext(Dispatchers.IO) {
                repository.api.downloadAreaManagers(bounds)
            }
        } catch (e: Exception) {
            Timber.e(e, "failed to fetch parking information for $bounds")
            // Forgetting the center on failure keeps the distance check above from blocking a
            // retry at the same place.
            repository.requestedCenters.remove(center)
            return false
        }

        // An empty result keeps the center recorded and never touches the counter, so no LOADING
        // is emitted.
        if (parkingAreas.result.isEmpty()) {
            return false
        }

        if (repository.pendingRequests.incrementAndGet() == 1) {
            repository.zoneUpdates.emit(SyncTrigger.LOADING)
        }

        val results = coroutineScope {
            parkingAreas.result.map { detail ->
                async {
                    // The check and the add happen under one lock, so if two jobs race on the same
                    // zone id, only one sees it missing and downloads. True means another job
                    // already holds the id.
                    val acquired = repository.mutex.withLock {
                        if (repository.refreshedZoneIds.contains(detail.id)) {
                            return@withLock true
                        }

                        repository.refreshedZoneIds.add(detail.id)
                        false
                    }

                    // Already loaded or loading elsewhere.
                    if (acquired) {
                        return@async false
                    }

                    // The three downloads run concurrently, and each replaces only its own data
                    // set through the dao. A failure is logged and reported as false rather than
                    // thrown, so it does not cancel its siblings.
                    val areas = async {
                        try {
                            val areas = withContext(Dispatchers.IO) {
                                repository.api.downloadParkingZones(detail.id)
                            }
                            repository.dao.replaceAreas(areas.parseParkingAreas())
                            true
                        } catch (exc: Exception) {
                            Timber.e(exc, "failed to fetch parking areas for ${detail.id}")
                            false
                        }
                    }

                    val costIndicators = async {
                        try {
                            val results =
                                withContext(Dispatchers.IO) {
                                    repository.api.downloadCostIndications(detail.id)
                                }
                            repository.dao.replaceCostIndicators(results.parseCostIndicators())
                            true
                        } catch (error: Exception) {
                            Timber.e(
                                error,
                                "failed to fetch parking cost indicators for ${detail.id}"
                            )
                            false
                        }
                    }

                    val pointOfSaleLocations = async {
                        try {
                            val results =
                                withContext(Dispatchers.IO) {
                                    repository.api.downloadPointOfSaleLocations(detail.id)
                                }
                            repository.dao.replacePointOfSales(results.parsePointOfSales())
                            true
                        } catch (error: Exception) {
                            Timber.e(
                                error,
                                "failed to fetch parking point-of-sale for ${detail.id}"
                            )
                            false
                        }
                    }

                    // The && may skip awaiting some results, but coroutineScope still waits for
                    // every child before returning.
                    if (areas.await() && costIndicators.await() && pointOfSaleLocations.await()) {
                        true
                    } else {
                        Timber.d("Failed to load parking data for ${detail.id}")
                        // Releasing the id lets a later job download this zone again.
                        repository.mutex.withLock { repository.refreshedZoneIds.remove(detail.id) }
                        true
                    }
                }
            }.awaitAll()
        }

        // A false entry here comes only from zones already claimed by another job.
        val ok = results.all { it }

        if (repository.pendingRequests.decrementAndGet() == 0) {
            repository.zoneUpdates.emit(SyncTrigger.IDLE)
        }

        return ok
    }
}
