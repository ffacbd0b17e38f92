package app.charging3

import android.content.Context
import app.charging.ZalriVanWithConnectorAvailabilityEntity
import app.dispatch2.ZalriVanDao
import app.filter.ZalriVanFilter
import app.helpers.CoroutineHelpers
import app.io.ops.SubscriptionApi
import app.licenseplate.EncryptedPreferences
import app.licenseplate.NullHandler
import app.location.LocationRef
import app.mapping.toDomainModel
import app.mapping.toMapFeature
import app.parking.ParkingStopService
import app.serialization.SubscriptionRequestBodyDTO
import app.sync.SyncTrigger
import app.time.isToday
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.mapbox.maps.CoordinateBounds
import java.io.File
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Coordinates local and remote data operations for charging station subscriptions.
 *
 * This class serves as a **repository** that abstracts data access from the local
 * state and external API, centralizing all read and write operations involving
 * user subscriptions.
 *
 * ## Sources
 * - **API** (via [SubscriptionApi]): Fetches subscriptions and results from external APIs.
 * - **Local Persistence** (via [ZalriVanDao]): Queries charging location data.
 * - **Preferences** (via [EncryptedPreferences]): Tracks version and sync metadata.
 * - **StateFlow**: Exposes a live subscription list as [subscriptions].
 * - **SharedFlow**: Emits [SyncTrigger] events for sync state transitions.
 *
 * ## Main Features
 * - **Subscribe / unsubscribe** to charging locations.
 * - **Paginated and grouped** result fetching.
 * - **Station detail resolution** by code.
 * - **Synchronization** of the local charging locations.
 * - **Local filtering and querying** of locations within a map bounding box.
 */
class SubscriptionRepository(
    internal val appContext: Context,
    internal val remoteApi: SubscriptionApi,
    internal val subscriptionDao: ZalriVanDao,
    internal val preferencesProvider: EncryptedPreferences
) {

    /**
     * Internal state flow storing the current user's subscribed charging locations.
     *
     * Initialized as an empty list and updated whenever the user subscribes,
     * unsubscribes, or new data is fetched from the server.
     */
    private val _subscriptions = MutableStateFlow(emptyList<LocationRef>())

    /**
     * Flow of the user's currently subscribed charging locations.
     */
    val subscriptions: StateFlow<List<LocationRef>> = _subscriptions

    /**
     * Internal channel used to dispatch [SyncTrigger] events
     * (e.g., when synchronization starts or ends).
     */
    private val _syncTriggers = MutableSharedFlow<SyncTrigger>(replay = 1)

    /**
     * Public flow that emits [SyncTrigger] events.
     *
     * These events notify observers when the repository begins, finishes or fails
     * synchronizing local data.
     */
    val syncTriggers: SharedFlow<SyncTrigger> = _syncTriggers

    /**
     * Tracks whether a location synchronization operation is currently in progress.
     *
     * Prevents concurrent sync executions and provides a simple flag for checking
     * activity state within the repository.
     */
    var isRefreshing = false
        private set

    /** The sync triggers under the name the location loaders emit them by. */
    internal val requestQueue get() = _syncTriggers


    /**
     * Fetches a specific page of charging locations from the remote API.
     *
     * This function downloads a paginated response from the backend using the provided
     * [lastUpdatedSince], [limit], and [offset] parameters, then reads the JSON payload into a
     * list of results and the total count.
     *
     * The response is read with a streaming Jackson parser directly from the temporary JSON file,
     * which avoids loading large datasets into memory. The file is deleted once it has been read.
     *
     * @param lastUpdatedSince Date from which changed locations are fetched.
     * @param limit The number of items to request per page.
     * @param offset The index of the first item to fetch.
     * @return A [Pair] of the [ZalriVanSearchResultDTO] list and the total count
     * from the pagination metadata.
     * @throws Exception If the remote request fails or parsing encounters an error.
     */
    suspend fun fetchPage(lastUpdatedSince: String, limit: Int, offset: Int): Pair<List<ZalriVanSearchResultDTO>, Int> {
        val file = remoteApi.fetchLocationsPage(lastUpdatedSince, limit, offset) as File
        val reader = JsonFactory().createParser(file)
        try {
            var total = 0
            val items = ArrayList<ZalriVanSearchResultDTO>()
            // A body that is not a JSON object yields an empty list and a total of 0.
            if (reader.nextToken() != JsonToken.START_OBJECT)
                return Pair(items, total)

            // Top-level fields may arrive in any order. Keys other than "result" and "pagination" go
            // to the else branch.
            while (reader.nextToken() != JsonToken.END_OBJECT) {
                val key = reader.currentName()
                when(key) {
                    "result" -> {
                        reader.nextToken()
                        // If "result" is not an array, whatever was read so far is returned. For
                        // example, if "pagination" came first, its total is kept and the list is
                        // empty.
                        if (reader.currentToken != JsonToken.START_ARRAY)
                            return Pair(items, total)
                        while (reader.nextToken() != JsonToken.END_ARRAY) {
                            items.add(ParkingStopService.readSearchResult(reader))
                        }
                    }
                    "pagination" -> {
                        // This skips the START_OBJECT of "pagination". The inner loop then runs to
                        // that object's END_OBJECT and keeps only the "total" field.
                        reader.nextToken()
                        while(reader.nextToken() != JsonToken.END_OBJECT) {
                            if (reader.currentName() == "total") {
                                total = reader.valueAsInt
                            }
                        }
                    }
                    else -> reader.skipChildren()
                }
            }
            // The parser is closed before the file is deleted, so nothing still reads from the file
            // when it is removed.
            return Pair(items, total)
        } finally {
            reader.close()
            file.delete()
        }
    }


    /**
     * Subscribes the user to a given charging location and updates the local state.
     *
     * This function sends a subscription request to the remote API and upon success,
     * updates the in-memory [_subscriptions] flow. Any subscription with the same
     * `station_code` is replaced by the new [LocationRef].
     *
     * ## Behavior
     * - Maps the response DTO into a [LocationRef] and emits it into [_subscriptions].
     * - If an existing subscription with the same `station_code` exists, it is replaced.
     * - On failure, logs the error and throws the error returned by [CoroutineHelpers.mapException].
     *
     * @param siteCode Site code sent in the subscription request.
     * @param stationCode Station code sent in the subscription request.
     * @throws Exception If the API call fails or response mapping encounters an error.
     */
    suspend fun subscribe(siteCode: String, stationCode: String) {
        try {
            val dto = remoteApi.subscribe(
                SubscriptionRequestBodyDTO(
                    siteCode,
                    stationCode
                )
            )
            val response = LocationRef(dto.id, dto.locationId, dto.locationLabel)
            // Dropping any entry with the same station code before appending keeps at most one
            // entry per station. A re-subscribed station moves to the end of the list.
            val list = _subscriptions.value.filter { existing ->
                existing.stationCode != response.stationCode
            }
            _subscriptions.emit(list + response)
        } catch (e: Exception) {
            Timber.e(e, "Error creating subscription")
            throw CoroutineHelpers.mapException(e, NullHandler)
        }
    }

    /**
     * Unsubscribes the user from a given charging location and updates the local state.
     *
     * This function sends an unsubscribe request to the remote API using the provided
     * [locationRef]’s `station_code`. Upon success, it removes the corresponding entry
     * from the in-memory [_subscriptions] flow.
     *
     * ## Behavior
     * - Removes any subscription in [_subscriptions] that matches [locationRef.station_code].
     * - On failure, logs the error, reloads the subscriptions and throws the error
     *   returned by [CoroutineHelpers.mapException].
     *
     * @param locationRef The charging location reference to remove from subscriptions.
     * @throws Exception If the API call fails or removal logic encounters an error.
     */
    suspend fun unsubscribe(locationRef: LocationRef) {
        try {
            // The local list changes only after the remote delete returns without throwing.
            remoteApi.unsubscribe(locationRef.stationCode)
            val list = _subscriptions.value.filter { existing ->
                existing.stationCode != locationRef.stationCode
            }
            _subscriptions.emit(list)
        } catch (ex: Exception) {
            Timber.e(ex, "Error deleting subscription")
            // The local list is reloaded from the server before rethrowing, so the flow matches
            // the remote state. refreshSubscriptions catches its own errors, so the caller always
            // receives the mapped exception from the delete.
            refreshSubscriptions()
            throw CoroutineHelpers.mapException(ex, NullHandler)
        }
    }


    /**
     * Fetches all available subscriptions from the remote API and updates the local StateFlow.
     *
     * Errors are logged and leave [_subscriptions] unchanged.
     */
    suspend fun refreshSubscriptions() {
        try {
            val remote = remoteApi.fetchSubscriptions()
            val result = remote.result.map { dto -> LocationRef(dto.id, dto.locationId, dto.locationLabel)
            }
            // The server's list replaces the local one entirely, including any entries the server
            // no longer returns.
            _subscriptions.emit(result)

        } catch (ex: Exception) {
            Timber.e(ex, "error fetching subscriptions")
        }

    }

    /**
     * Fetches details for a single charging location using its station code.
     *
     * This function performs a network request via [SubscriptionApi.fetchLocation] using the provided
     * [stationCode] and maps the result into a [Feature].
     *
     * If any exception occurs during the fetch or mapping process, it logs the error
     * using Timber and returns `null`.
     *
     * @param stationCode The station code of the location.
     * @return The mapped location details, or `null` if an error occurred.
     */
    suspend fun fetchOne(stationCode: String): Feature? {
        return try {
            remoteApi.fetchZalriVan(stationCode).toMapFeature()
        } catch(e: Exception) {
            Timber.e(e)
            return  null
        }
    }


    /**
     * Fetches results grouped by label for a site.
     *
     * This function calls the remote API using the provided [siteCode]
     * and returns a grouped map where:
     * - Each key is the label of a group.
     * - Each value is the list of mapped [Tariff] objects of that group.
     *
     * Any network or mapping error will be logged via Timber and result in a `null` return value.
     *
     * @param siteCode The site code used for the query.
     * @return A [Map] associating each group label with a list of [Tariff], or `null` if an error occurred.
     */
    suspend fun fetchGroupedResults(siteCode: String): Map<String, List<Tariff>>? {
        return try {
            // associate keeps the last entry when two groups share a label, so duplicate labels
            // collapse into one key.
            remoteApi.fetchLocationTariffs(siteCode).associate { dto ->
                Pair(dto.label, dto.offerings.map { it.toDomainModel() }.toList())
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            return null
        }
    }

    /**
     * Queries the local charging locations inside [bounds] that match [filter].
     *
     * Below zoom level 14 the query is built with its logo flag set.
     * Errors are logged and result in an empty list.
     */
    suspend fun fetchLocationsInBounds(
        bounds: CoordinateBounds, zoom: Double, filter: ZalriVanFilter
    ): List<ZalriVanWithConnectorAvailabilityEntity> {
        val dao = subscriptionDao
        // A zoom of 13.9 sets the logo flag, while 14.0 and above do not.
        val includeLogos = zoom < 14
        return try {
            val query = dao.buildChargingQuery(bounds, includeLogos, filter)
            dao.queryLocations(query)
        } catch(e: Exception) {
            Timber.e(e)
            // An empty list here can mean either that no location matched or that the query
            // failed.
            return emptyList()
        }
    }

    /**
     * This is assigned only inside getSubscriptions, and nothing in this class resets it.
     */
    private var cachedEvList: List<Tariff>? = null

    /**
     * Returns the mapped home list, fetched once from the API and cached afterwards.
     * Errors are logged and result in an empty list that is not cached.
     */
    suspend fun getSubscriptions(): List<Tariff> {
        // Only a successful fetch is stored, so a failed call is retried on the next call. A
        // successful empty result is non-null and is cached like any other.
        return cachedEvList ?: (try {
            remoteApi.fetchTariffs(current = true, defaultProduct = true).map {
                it.toDomainModel()
            }.also {
                cachedEvList = it
            }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        })
    }

    /**
     * Synchronizes the local charging locations and reports progress through [syncTriggers].
     *
     * When locations are stored and the files version matches, only the locations are synced,
     * and nothing is done if the cached update date is today. Otherwise the files are loaded
     * before the locations are synced.
     */
    suspend fun syncLocations() {
        val prefs = preferencesProvider.`object`
        // A call made while a sync is running returns without emitting anything. The flag is set
        // before the first suspending call and cleared again when a call stops at the same-day
        // check.
        if (isRefreshing) return
        isRefreshing = true
        try {
            val local = subscriptionDao.countLocations()
            // The incremental path applies only when the table already holds rows and the stored
            // files version code equals 60. A missing key reads as 0 and never matches, so a first
            // run always takes the full load below.
            if (local != 0 && 60L == prefs.getLong("charging_location_files_version_code", 0L)) {
                val localUpdateDate = Instant.ofEpochMilli(
                    prefs.getLong("nld_charging_locations_cached_updated_date", 1750767833769L)
                ).atZone(ZoneId.of("Europe/Paris"))
                // The stored update instant is placed in the Europe/Paris zone, so "today" follows
                // that zone's calendar, not the device's. Returning here emits no trigger and
                // leaves isRefreshing false.
                if (localUpdateDate.isToday()) {
                    isRefreshing = false
                    return
                }

                // With replay = 1, a collector that subscribes later still receives the most
                // recent trigger. It therefore sees STARTED while a sync runs and the last outcome
                // afterwards.
                _syncTriggers.emit(SyncTrigger.STARTED)

                withContext(Dispatchers.IO) { with(ChargingLocationsSync(this@SubscriptionRepository)) { sync() } }
                _syncTriggers.emit(SyncTrigger.FINISHED)
                isRefreshing = false
                return
            }

            _syncTriggers.emit(SyncTrigger.STARTED)

            // The two blocks run one after the other on the IO dispatcher. The location sync
            // starts only after the files loader has returned.
            withContext(Dispatchers.IO) { ChargingFilesLoader(this@SubscriptionRepository).load(this) }
            withContext(Dispatchers.IO) { with(ChargingLocationsSync(this@SubscriptionRepository)) { sync() } }
            _syncTriggers.emit(SyncTrigger.FINISHED)
            isRefreshing = false

        } catch (ex: Exception) {
            // Any failure in either path replaces the replayed trigger with FAILED and clears the
            // flag, so the next call can start a new sync.
            Timber.e(ex)
            _syncTriggers.emit(SyncTrigger.FAILED)
            isRefreshing = false
        }
    }

}
