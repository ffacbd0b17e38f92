/*
 * Serves carwash data from a remote API, backed by a local database cache and an in-memory product
 * list. Detail and bounds lookups log failures and return null or an empty list instead of
 * throwing. loadWashes keeps the active products in memory after the first successful fetch.
 * refreshCache downloads all locations again when the stored timestamp is older than seven days or
 * the database check returns zero, and announces progress through refreshSignals.
 */
package app.carwash.cache

import app.carwash.api.CarwashApi
import app.database.CacheKeyFactory
import app.dispatch2.CarwashLocationDao
import app.dispatch2.RawQueryLambda
import app.filter.CarwashLocationFilter
import app.fuel.compose.SharedUtils
import app.licenseplate.EncryptedPreferences
import app.location.LocationProduct
import app.mapsource.MapSourceUtils
import app.queries.ConnectionLambda
import app.support2.toDomainEntry
import app.sync.SyncTrigger
import app.ui.components.toMapboxPolyline
import app.util3.AppUtils
import app.util3.AppUtils as CommonUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import com.mapbox.maps.CoordinateBounds
import timber.log.Timber
import java.time.Duration

class CarwashRepository(
    private val api: CarwashApi,
    private val dao: CarwashLocationDao,
    private val storage: EncryptedPreferences
) {
    private val refreshRequests = MutableSharedFlow<SyncTrigger>()
    /**
     * Stays null until a fetch succeeds; failures leave it null so the next call retries, while an
     * empty successful result is cached.
     */
    private var cachedWashes: MutableList<LocationProduct>? = null
    /**
     * Makes overlapping refreshCache calls return early; every path after it is set clears it
     * again.
     */
    private var refreshing: Boolean = false

    /**
     * Exposes the same flow instance; without replay, collectors only see triggers emitted after
     * they subscribe.
     */
    val refreshSignals = refreshRequests

    suspend fun fetchDetails(id: String): CarwashLocationResponse? = try {
        toMapboxPolyline(api.fetchLocationDetails(id))
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    suspend fun fetchInBounds(
        bounds: CoordinateBounds,
        filter: CarwashLocationFilter
    ): List<CarwashLocationEntry> = try {
        val query = CacheKeyFactory.copyFrom(dao.buildCarwashQuery(bounds, filter)).toRawQuery()
        SharedUtils.runInTransaction(
            RawQueryLambda(query.sql, query, dao, 0),
            dao.database,
            true,
            false
        )
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    suspend fun loadWashes(): List<LocationProduct> {
        val cached = cachedWashes
        if (cached != null) return cached
        return try {
            val washes: MutableList<LocationProduct> = api.fetchProducts()
                .map { toDomainEntry(it) }
                .filterTo(mutableListOf()) { it.active == true }
            cachedWashes = washes
            washes
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    suspend fun refreshCache() {
        val prefs = storage.prefs
        try {
            // A missing key reads as 0L; e.g. eight days since the last update gives toDays 8, not
            // fresh, while exactly seven still counts as fresh.
            val lastUpdate = CommonUtils.fromEpochMillisParis(prefs.getLong("carwash_cache_updated_date", 0L))
            // The cache counts as fresh for up to seven days after the last full download.
            val isFresh = lastUpdate != null &&
                Duration.between(lastUpdate, CommonUtils.nowInParis()).toDays().toInt() <= 7
            if (refreshing) return
            refreshing = true
            // Both conditions must hold to skip the download.
            if (isFresh && SharedUtils.runInTransaction(
                    ConnectionLambda(24),
                    dao.database,
                    true,
                    false
                ) != 0
            ) {
                refreshing = false
                return
            }
            refreshRequests.emit(SyncTrigger.STARTED)
            val remote = api.cacheLocations()
            val locations = MapSourceUtils.remoteToLocationEntries(remote)
            SharedUtils.runInTransaction(ConnectionLambda(25), dao.database, false, true)
            // Each window gets its own transaction; e.g. 20,000 locations insert as 7500, 7500 and
            // 5000.
            AppUtils.forEachWindowSuspending(locations, 7500) { chunk ->
                SharedUtils.runInTransaction(
                    { dao.insertAdapter.insert(it, chunk) },
                    dao.database,
                    false,
                    true
                )
            }
            val now = CommonUtils.nowInParis()
            val editor = prefs.edit()
            // Written only after every window is inserted, so a failure part way leaves the old
            // timestamp and the next call downloads again.
            editor.putLong("carwash_cache_updated_date", CommonUtils.toEpochMillisParis(now))
            editor.apply()
            refreshRequests.emit(SyncTrigger.FINISHED)
            refreshing = false
        } catch (e: Exception) {
            Timber.e(e)
            // Listeners learn of the failure after logging.
            refreshRequests.emit(SyncTrigger.FAILED)
            refreshing = false
        }
    }
}
