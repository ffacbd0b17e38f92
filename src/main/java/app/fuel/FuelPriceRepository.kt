/*
 * Keeps a local Room database of fueling locations and their product prices in step with a
 * backend, and answers map, product and brand queries from it. refreshCache picks a full sync
 * (locations, then prices) or a prices-only sync, and reports progress through a shared flow of
 * sync triggers. updateFuelPrices pulls one product's prices at most once per ten-minute slot
 * under a mutex. Product and brand lists are kept in memory after their first load, and the brand
 * list is dropped after each successful refresh. fetchPage streams one page of locations from a
 * downloaded file and deletes the file afterwards.
 */
package app.fuel

import android.content.Context
import androidx.room.RoomSQLiteQuery
import androidx.room.util.performSuspending
import app.collections.forEachWindowSuspending
import app.comparison.LocationProductComparator
import app.dispatch2.AddressRepository
import app.dispatch2.FuelingInsertTransaction
import app.dispatch2.FuelingLocationDao
import app.filter.FuelingLocationFilter
import app.fueling.FuelingLocationEntity
import app.fueling.FuelingProductPriceEntity
import app.fueling.GeoPoint3
import app.fueling2.FuelingLocationDetailsDTO
import app.licenseplate.EncryptedPreferences
import app.location.LocationProduct
import app.mapsource.MapSourceUtils
import app.parser.ParkingStopService
import app.query.LocationFilter
import app.settings.FilterPreferences
import app.settings.LocationsDisplay
import app.sorting.PriceComparator
import app.support2.toDomainEntry
import app.support2.toDomainModel
import app.sync.SyncTrigger
import app.ui2.AppUtils
import app.util3.AppUtils as TimeUtils
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.mapbox.maps.CoordinateBounds
import data.fueling.FuelPriceResponse
import data.fueling.FuelingLocationDetails
import data.fueling.FuelingLocationPrice
import data.fueling.Location2
import data.fueling.Product
import data.fueling.Report
import fueling.FuelingLocationRepository
import io.sentry.internal.debugmeta.c_2
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The caches, the refresh flag and the mutex live on the instance, so their guards only hold
 * across calls made on the same instance.
 */
class FuelPriceRepository(
    private val context: Context,
    private val api: FuelingLocationRepository,
    private val fuelClient: c_2,
    private val dao: FuelingLocationDao,
    internal val prefs: EncryptedPreferences,
    private val mapFilterDataStore: FilterPreferences,
) {
    /**
     * Created with no replay and no extra buffer: emit suspends until current subscribers take the
     * value, and a trigger emitted with no subscriber is lost.
     */
    private val refreshEvents =
        MutableSharedFlow<SyncTrigger>()
    val refreshEventsView: SharedFlow<SyncTrigger> = refreshEvents
    /**
     * Guards refreshCache against re-entry; every exit path after it is set clears it again.
     */
    private var isUpdating = false

    /**
     * Set once products have been loaded and never cleared here, so later calls return the first
     * loaded list.
     */
    private var cachedStations: List<LocationProduct>? = null
    /**
     * Cleared after each successful refresh so the next fetchBrands call reads the new locations.
     */
    private var cachedBrands: List<String>? = null

    private val mutex = Mutex()

    /** The context, DAO and preferences under the names the location loaders read them by. */
    internal val appContext get() = context
    internal val fuelDao get() = dao

    /**
     * Returns null when the fetch or its conversion throws, with nothing written; otherwise it
     * stores the priced products and returns the details even if none had a price.
     */
    suspend fun syncStationPrices(id: String): FuelingLocationDetails? {
        val dto = try {
            api.fetchLocationDetails(id)
                .let(AppUtils::toGeocodingResult)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: return null

        val prices = dto.products.mapNotNull { p ->
            val m = p.price ?: return@mapNotNull null
            // Written as an ISO-8601 instant in UTC so that every stored transaction date has the
            // same format.
            val date = m.date
                .format(DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC))
            FuelingProductPriceEntity(
                locationId = id,
                productId = p.id,
                transactionDate = date,
                price = m.price,
                level = m.level?.id,
                lastUpdatedDate = TimeUtils.toIsoInstantString(TimeUtils.nowInParis()),
            )
        }
        // Runs the insert through Room; unlike the fetch above, a failure here is not caught and
        // reaches the caller.
        performSuspending(
            dao.database,
            false,
            true,
            FuelingInsertTransaction(dao, prices, 1),
        )
        return dto
    }

    /**
     * On any exception it logs and returns an empty list, which is not cached, so the next call
     * tries again.
     */
    suspend fun fetchStations(): List<LocationProduct> {
        cachedStations?.let { return it }

        try {
            val result =
                api.fetchProducts()
                    .map(::toDomainEntry)
                    .filter {
                        // A null active flag counts as inactive.
                        it.active == true
                    }
                    .sortedWith(LocationProductComparator(6, this))

            cachedStations = result

            // Keeps a stored default product while it is still in the list; otherwise stores the
            // first product flagged default. For example, if the stored id is gone and product "y"
            // is flagged default, "y" becomes the new default; with no flagged product the
            // preference stays as it was.
            mapFilterDataStore.getFuelingLocationFiltersOnce().let {
                val existingId = it.defaultProductId

                if (!existingId.isNullOrBlank() &&
                    result.any { it.id == existingId }
                ) {
                    return result
                }

                val default = result.firstOrNull { it.default == true }
                    ?: return result

                mapFilterDataStore.setDefaultProductId(default.id)
            }

            return result
        } catch (e: Exception) {
            Timber.e(e)
            return emptyList()
        }
    }

    /**
     * Any failure while building or running the query is logged and gives an empty list.
     */
    suspend fun fetchStationsInBounds(
        bounds: CoordinateBounds,
        filter: FuelingLocationFilter,
    ): List<GeoPoint3> {
        try {
            val buildQuery = dao.buildFuelingQuery(
                bounds = bounds,
                filter = filter,
            )
            val query = RoomSQLiteQuery.copyFrom(buildQuery).toRoomRawQuery()
            return performSuspending(
                dao.database,
                true,
                true,
                AddressRepository(query.sql, query, dao, 2),
            )
        } catch (e: Exception) {
            Timber.e(e)
            return emptyList()
        }
    }

    /**
     * A non-zero count, a stored version code of 60 and a cached-update time that falls on today
     * (Paris time) mean nothing to do. The same version with an older time leads to a prices-only
     * sync, and any other case leads to a full sync.
     */
    suspend fun refreshCache() {
        val prefs = prefs.prefs
        try {
            if (isUpdating) return
            isUpdating = true

            // A zero count skips the version check and goes straight to the full sync.
            val count: Int = performSuspending(dao.database, true, false, LocationsDisplay(27)) as Int
            if (count != 0) {
                val lastSync = prefs.getLong(
                    "fueling_location_file_version_code",
                    0L,
                )
                // A missing key reads as 0, which never matches, so a fresh install always takes
                // the full sync.
                if (60L == lastSync) {
                    val lastUpdated = prefs.getLong(
                        "nld_fueling_locations_cached_updated_date",
                        1750767833769L,
                    )
                    val today = Instant.ofEpochMilli(lastUpdated)
                        .atZone(ZoneId.of("Europe/Paris"))

                    val isToday = TimeUtils.isToday(today)
                    if (isToday) {
                        isUpdating = false
                        return
                    }

                    // Locations are current; only the prices are refreshed
                    refreshEvents.emit(SyncTrigger.STARTED)

                    // The step runs on the IO dispatcher and is awaited before FINISHED is
                    // emitted.
                    withContext(Dispatchers.IO, SyncPricesStep(this))

                    refreshEvents.emit(SyncTrigger.FINISHED)
                    isUpdating = false
                    cachedBrands = null
                    return
                }
            }
            refreshEvents.emit(SyncTrigger.STARTED)

            // Each withContext is awaited in turn, so the stations step has finished before the
            // prices step starts.
            withContext(Dispatchers.IO, SyncStationsStep(this))
            withContext(Dispatchers.IO, SyncPricesStep(this))

            refreshEvents.emit(SyncTrigger.FINISHED)
            isUpdating = false
            cachedBrands = null
        } catch (e: Exception) {
            Timber.e(e)

            refreshEvents.emit(SyncTrigger.FAILED)
            isUpdating = false
        }
    }

    suspend fun updateFuelPrices(productId: String) {
        // One mutex serialises price updates for all products. No owner is given: a second update
        // of the same product (another map's filters) waits for the first instead of failing.
        mutex.withLock {
            // Example: at 14:37:42 the minute is 37, so 7 minutes come off (14:30:42) and
            // truncation gives 14:30, the slot stored on success.
            val now = TimeUtils.nowInParis()
            // Rounded down to the start of the current ten-minute slot
            val isoDate = now
                .minusMinutes((now.minute % 10).toLong())
                .truncatedTo(ChronoUnit.MINUTES)

            // One timestamp is kept for each product, so updating one product never blocks
            // another's slot check.
            val fuelProductPriceKey = String.format(
                "key_fueling_location_price_last_updated_%s",
                productId,
            )
            val lastUpdated = prefs.prefs.getLong(fuelProductPriceKey, 0L)
            // A stored 0 means never updated and becomes null, so the slot check fails and the
            // fetch sends no starting time.
            val result = lastUpdated
                .takeIf { it != 0L }
                ?.let(TimeUtils::fromEpochMillisParis)
            // Prices were already updated in the current slot
            if (result == isoDate) return@withLock

            // An incremental starting time is sent only when the last update was today; otherwise
            // null is passed.
            val last = result
                ?.takeIf(TimeUtils::isToday)
                ?.let(TimeUtils::toIsoInstantString)

            // Fetch and parse failures return before the timestamp is saved, so the next call
            // retries within the same slot.
            val prices = try {
                api.fetchPrices(productId, last)
            } catch (e: Exception) {
                Timber.e(e, "failed to update fuel prices")
                return@withLock
            }
            val entries = try {
                MapSourceUtils.parseEntries(prices)
            } catch (e: Exception) {
                Timber.e(e, "failed to update fuel prices")
                return@withLock
            }
            // Entries are written in windows of 7500, and the slot is recorded only after every
            // window has gone through.
            try {
                forEachWindowSuspending(
                    entries,
                    7500,
                    AuthenticationRepository(this@FuelPriceRepository),
                )
                prefs.setFuelingPriceLastUpdated(productId, isoDate)
            } catch (e: Exception) {
                Timber.e(e, "failed to update fuel prices")
            }
        }
    }

    /**
     * An empty database gives an empty list that is not cached, so the count is checked again on
     * the next call.
     */
    suspend fun fetchBrands(): List<String> {
        // Return cached brands if available
        cachedBrands?.let { return it }

        // Check if we have any locations in the database
        val isEmpty: Int = performSuspending(dao.database, true, false, LocationsDisplay(27)) as Int
        if (isEmpty == 0) return emptyList()

        // Fetch all FuelingLocationEntity directly from DAO
        val locationFilter: List<FuelingLocationEntity> = performSuspending(
            dao.database,
            true,
            false,
            LocationFilter(7, dao),
        ) as List<FuelingLocationEntity>

        // The group keys are just the distinct location names; blank names are dropped before
        // sorting.
        val brands = locationFilter
            .groupBy { it.name }
            .keys
            .filter { !it.isBlank() }
            .sortedWith(PriceComparator(20))
            .toList()

        cachedBrands = brands

        return brands
    }

    /**
     * The response is copied field by field into domain objects, and the ISO instant text is
     * parsed into a date. Exceptions from the call or the parse reach the caller.
     */
    suspend fun fetchMapStation(id: String): FuelingLocationPrice {
        val result = fuelClient.j(id)

        val date = TimeUtils.parseIsoInstant(result.date)
        val product = Product(
            id = result.product.id,
            name = result.product.name,
            code = result.product.code,
            label = result.product.label,
            translationKey = result.product.translationKey,
            active = result.product.active,
            isDefault = result.product.isDefault,
        )
        val location = Location2(
            id = result.location.id,
            name = result.location.name,
            locationId = result.location.locationId,
            active = result.location.active,
            state = result.location.state,
        )
        val reports = result.reports.map {
            Report(it.created, it.priceApproved)
        }
        val valid = FuelingLocationPrice(
            id = result.id,
            date = date,
            price = result.price,
            distance = result.distance,
            level = result.level,
            product = product,
            valid = result.valid,
            location = location,
            approvalCount = result.approvalCount,
            user = result.user,
            originalPrice = result.originalPrice,
            reports = ArrayList(reports),
        )
        return valid
    }

    // Fetches a page of fueling locations from the backend and parses the JSON response
    // into the parsed locations and the total count from the pagination info.
    suspend fun fetchPage(
        eTag: String,
        limit: Int,
        offset: Int,
    ): Pair<List<FuelingLocationEntity>, Int> {
        val rawFile = api.fetchLocationsPage(
            since = eTag,
            limit = limit,
            offset = offset,
        )

        // The parser reads the downloaded file, and the finally block closes it and deletes the
        // file on every exit, early returns included.
        val jsonReader = JsonFactory().createParser(rawFile)

        val fetchedLocations = mutableListOf<FuelingLocationEntity>()

        var total = 0

        try {
            // A body that does not start with an object yields an empty list and a total of 0.
            if (jsonReader.nextToken() != JsonToken.START_OBJECT) {
                return Pair(fetchedLocations, total)
            }

            while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
                when (jsonReader.currentName) {
                    "pagination" -> {

                        // Steps onto the pagination object's opening brace; the inner loop then
                        // reads its fields until the matching close.
                        jsonReader.nextToken()

                        while (jsonReader.nextToken() != JsonToken.END_OBJECT) {
                            when (jsonReader.currentName) {
                                "total" -> total = jsonReader.nextIntValue(0)
                                else -> Unit
                            }
                        }
                    }

                    "result" -> {
                        // Expecting the result array next.
                        jsonReader.nextToken()

                        // A result that is not an array stops parsing and returns whatever was
                        // gathered, with the total if pagination came first.
                        if (jsonReader.currentToken != JsonToken.START_ARRAY) {
                            return Pair(fetchedLocations, total)
                        }

                        while (jsonReader.nextToken() != JsonToken.END_ARRAY) {
                            // readItem gets the parser on each element's first token and must
                            // leave it on that element's last token, or the array loop loses its
                            // place.
                            val location = ParkingStopService.readItem(jsonReader)
                            fetchedLocations.add(location)
                        }
                    }

                    else -> {
                        jsonReader.skipChildren() // skip unused fields
                    }
                }
            }
        } finally {
            jsonReader.close()
            rawFile.delete()
        }
        return Pair(fetchedLocations, total)
    }

    suspend fun fetchFuelPrice(product: String, valid: Boolean, price: Double?): FuelPriceResponse {
        val response = fuelClient.r(
            product,
            valid,
            price.toString(),
        )
        return FuelPriceResponse(
            id = response.id,
            created = response.created,
            price = toDomainModel(response.price),
            userId = response.userId,
            priceApproved = response.priceApproved,
            suggestedPrice = response.suggestedPrice,
            suggestedPriceApproved = response.suggestedPriceApproved,
            resultingPrice = toDomainModel(response.resultingPrice),
        )
    }

}
