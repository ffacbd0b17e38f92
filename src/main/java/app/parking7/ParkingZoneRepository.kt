/*
 * Serves parking zones and points of sale from a local database, reached through transactions on
 * `dao.database`, with remote loaders on `api` as the source of new data. A single point-of-sale
 * lookup reads the database first; only on a miss does it fetch over the network and store the
 * result. Searches go only to the network, while bounds, detail and list queries read only the
 * database. Pricing is fetched per zone and day and kept in an in-memory map.
 * `refreshZonesIfStale` clears stored tables once a daily 04:00 boundary has passed. Most failures
 * are logged and returned as null or empty.
 */
package app.parking7

import app.charging.ui.PlaceQuery
import app.data.DaoLambda
import app.dispatch2.AppActionLambda
import app.dispatch2.CostIndicationLoader
import app.dispatch2.PointOfSaleBoundsQuery
import app.fuel.compose.SharedUtils
import app.licenseplate.EncryptedPreferences
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity
import app.parking6.ParkingRepository
import app.parking6.ParkingSearchLoader
import app.parking6.PointOfSaleLoader
import app.parking7.ParkingZonePricing as UiHelpers
import app.sync.SyncTrigger
import app.util3.AppUtils
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber

class ParkingZoneRepository(
    internal val api: ParkingRepository,
    internal val dao: CostIndicationLoader,
    private val prefs: EncryptedPreferences,
) {

    internal val zoneUpdates: MutableSharedFlow<SyncTrigger> = MutableSharedFlow()
    /**
     * Both properties refer to the same flow instance, so anything emitted through `zoneUpdates`
     * reaches collectors of `zoneUpdatesView`; with the default replay of zero, collectors only
     * see emissions made after they subscribe.
     */
    val zoneUpdatesView: MutableSharedFlow<SyncTrigger> = zoneUpdates

    // zone id -> formatted date -> cost indications
    private val cache = mutableMapOf<String, MutableMap<String, List<CostIndication>>>()

    internal val mutex: Mutex = Mutex()

    internal val pendingRequests = AtomicInteger(0)
    /**
     * Emptied by `refreshZonesIfStale` whenever it decides the stored data has expired.
     */
    internal val refreshedZoneIds: MutableSet<String> = mutableSetOf()
    internal val requestedCenters = ArrayList<Point>()

    internal val minRequestDistance = 250.0

    internal val maxRequestedCenters = 100

    /** The DAO under the name the map view model reads it by. */
    val pointOfSaleDao get() = dao


    suspend fun loadZone(id: String): ParkingPointOfSaleLocationEntity?
    {
        // A null result means the id is not stored locally and sends the lookup on to the network.
        val local: ParkingPointOfSaleLocationEntity? = SharedUtils.runInTransaction(
            PlaceQuery(id, 4),
            dao.database,
            readOnly = true,
            blocking = false
        ) as ParkingPointOfSaleLocationEntity?
        if (local != null)
            return local

        val dto = try {
            // Any exception from the network fetch is logged and ends the call with null, so
            // callers cannot tell a failed fetch from an unknown id.
            withContext(Dispatchers.IO, PointOfSaleLoader(api, id, null))
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        // GeoJSON orders coordinates as longitude then latitude, so [4.9, 52.37] gives latitude
        // 52.37 and longitude 4.9; a missing coordinate becomes 0.0.
        val entity = ParkingPointOfSaleLocationEntity(
            latitude = dto.geometry.coordinates.getOrNull(1)?.toDouble() ?: 0.0,
            longitude = dto.geometry.coordinates.getOrNull(0)?.toDouble() ?: 0.0,
            id = dto.id,
            name = dto.name,
            areaId = dto.areaId
        )
        // This blocking write sits outside any try, so an insert failure propagates to the caller
        // instead of being logged; on success, the next `loadZone` for this id is answered from
        // the database.
        SharedUtils.runInTransaction(
            { dao.resetCallback.insert(it, listOf(entity)) },
            dao.database,
            readOnly = false,
            blocking = true
        )
        return entity
    }

    suspend fun searchZones(name: String): List<ParkingentityItem>
    {
        return try {
            val paginated = withContext(Dispatchers.IO, ParkingSearchLoader(api, name, null))
            // A failed search returns an empty list, which looks the same to callers as a search
            // with no matches.
            paginated.result.map(::ParkingentityItem)
        } catch (e: Exception) {
            Timber.e(e, "failed to search parking zones")
            emptyList()
        }
    }


    suspend fun getZonesInBounds(boundingbox: CoordinateBounds): List<ParkingPointOfSaleLocationEntity> {
        return try {
            val left = boundingbox.southwest.latitude()
            val bottom = boundingbox.southwest.longitude()
            val right = boundingbox.northeast.latitude()
            val top = boundingbox.northeast.longitude()

            SharedUtils.runInTransaction(
                PointOfSaleBoundsQuery(bottom, top, left, right),
                dao.database,
                readOnly = true,
                blocking = false
            ) as List<ParkingPointOfSaleLocationEntity>

        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }


    suspend fun getZonesForDate(zoneId: String, date: ZonedDateTime): List<CostIndication>? {
        return try {
            // The key holds only the calendar day, so any two times on the same day share one
            // cache entry.
            val dateStr = AppUtils.formatWithPattern("yyyy-MM-dd", date)

            // The `return` inside `let` leaves `getZonesForDate` itself, skipping the network call
            // on a hit.
            cache[zoneId]?.get(dateStr)?.let {
                return it
            }

            // Failures are not cached, so a later call for the same zone and day tries the fetch
            // again; an empty successful result is cached and reused.
            val schedules = api.fetchPricingRegulations(zoneId, dateStr)

            val scheduleData = schedules.map { UiHelpers.toScheduleData(it) }

            cache
                .getOrPut(zoneId) { mutableMapOf() }
                .put(dateStr, scheduleData)

            scheduleData
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


    suspend fun getZoneDetails(zoneId: String): ParkingZoneWithCostIndicationsEntity?
    {
        return try {
            SharedUtils.runInTransaction(
                { dao.zoneWithCostIndications(it, zoneId) },
                dao.database,
                readOnly = true,
                blocking = true
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getAllZones(): List<ParkingZoneWithCostIndicationsEntity> {
        return try {
            SharedUtils.runInTransaction(
                { dao.zonesWithCostIndications(it) },
                dao.database,
                readOnly = true,
                blocking = true
            )
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
    }

    suspend fun refreshZonesIfStale()
    {
        var needsRefresh = true
        // The timestamp is stored as epoch milliseconds under this key, with 0 when absent; if the
        // conversion yields null, a refresh is forced.
        val storedTimestamp: ZonedDateTime? = prefs.prefs.getLong("parking_zones_cache_updated_date", 0)
            .run { AppUtils.fromEpochMillisParis(this) }

        if (storedTimestamp != null) {
            val current = ZonedDateTime.now(storedTimestamp.zone)

            // Example: an update stored at 02:30 expires at 04:00 the same day, while one stored
            // at 10:00, or at exactly 04:00, expires at 04:00 the next day.
            val updateTime = storedTimestamp
                .withHour(4)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)

            // the cache expires at the first 04:00 after the stored update
            val nextUpdate = if (!storedTimestamp.isBefore(updateTime)) updateTime.plusDays(1) else updateTime

            // The comparison is strict, so a check made at exactly the expiry instant does not
            // refresh.
            needsRefresh = current.isAfter(nextUpdate)
        }

        if (needsRefresh)
        {
            // If any of these writes throws, the timestamp below is never updated, so the next
            // call attempts the refresh again.
            SharedUtils.runInTransaction(AppActionLambda(1), dao.database, readOnly = false, blocking = true)
            SharedUtils.runInTransaction(AppActionLambda(0), dao.database, readOnly = false, blocking = true)
            SharedUtils.runInTransaction(DaoLambda(29), dao.database, readOnly = false, blocking = true)
            refreshedZoneIds.clear()
            // update the local datestamp for next check
            prefs.prefs.edit()
                .putLong("parking_zones_cache_updated_date", AppUtils.toEpochMillisParis(AppUtils.now()))
                .apply()
        }
    }
}
