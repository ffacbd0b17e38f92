/*
 * Keeps the map's location filters as keys in one Preferences DataStore and exposes them as flows
 * that rebuild a filter object whenever the store changes. Each get…Filters flow combines per-key
 * flows in a fixed order, and the charging, fueling and carwash flows save each result in a cache
 * field that the matching …Once call returns before it falls back to reading the store. Setters
 * write one key per edit. The charging setters also read other keys first, so that the station
 * switch, the two charging kinds and the three plug types stay consistent. A separate in-memory
 * state flow carries whether the automatic-filters notice is showing.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.filter.CarwashLocationFilter
import app.filter.ZalriVanFilter
import app.filter.FuelingLocationFilter
import app.filter.ParkingZoneFilter
import app.locations.LocationCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import preferences.createPreferenceStore
import preferences.setBooleanPreference

/**
 * Besides the three cache fields and the notice flag, every filter value lives in the store
 * reached through context.
 */
class FilterPreferences(val context: Context) {

    /**
     * Backed by the file named filter_preferences; its work runs on a scope with Dispatchers.IO
     * and a SupervisorJob, so one failed child job does not cancel the others.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "filter_preferences",
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    // ---- Cached filters ----
    var cachedFuelingLocationFilters: FuelingLocationFilter? = null
    /**
     * Like the other two cache fields, this is only filled as a side effect of a collector
     * receiving an emission from its flow; until then it stays null.
     */
    var cachedChargingFilters: ZalriVanFilter? = null
    /**
     * Exposed to Java as a plain field with no getter or setter.
     */
    @JvmField
    var cachedSettings: CarwashLocationFilter? = null

    // ---- Keys ----
    val showFuelingLocations = "show_fueling_locations"
    /**
     * These strings are the stored key names, so renaming one makes previously saved values
     * unreachable under the new name.
     */
    val defaultProductId = "fueling_location_default_product_id"
    val fuelingLocationBrands = "fueling_location_brands"
    val showAllFuelingLocationBrands = "show_all_fueling_location_brands"
    val showAffiliatedFuelingLocations = "show_affiliated_fueling_locations"
    val showEuropeanCardFuelingLocations = "show_european_card_fueling_locations"

    val showCarwash = "show_carwash"
    val carwashProductIds = "carwash_product_ids"
    val showAllCarwashProducts = "show_all_carwash_products"

    val showChargingStations = "show_charging_stations"
    val showRegularCharging = "show_regular_charging"
    val showFastCharging = "show_fast_charging"

    val showPlugTypeType2 = "show_plug_type_type2"
    val showPlugTypeCcs = "show_plug_type_ccs"
    val showPlugTypeChademo = "show_plug_type_chademo"
    val showAvailableChargingStations = "show_available_charging_stations"
    val showPublicChargingStations = "show_public_charging_stations"
    val showSemiPublicChargingStations = "show_semi_public_charging_stations"
    val showParkingZones = "show_parking_zones"

    val showMapLegendShortcut = "show_map_legend_shortcut"
    val quickFilterCollapsed = "quick_filter_collapsed"
    val hasShownAutomaticFiltersUpdated = "has_shown_automatic_filters_updated"

    /**
     * combine over a single flow still hands the lambda an array, so the one flag is values[0];
     * unlike the other filter flows, no cache is kept here.
     */
    fun getParkingZoneFilters(): Flow<ParkingZoneFilter> {
        return combine(
            context.dataStore.createPreferenceStore(showParkingZones, true)
        ) { values ->
            ParkingZoneFilter(values[0])
        }
    }

    /**
     * Reads the store each time by taking only the first emission.
     */
    suspend fun getParkingZoneFiltersOnce(): ParkingZoneFilter {
        return getParkingZoneFilters().first()
    }

    // When asked to show, the notice is recorded once; if it was already recorded, nothing changes.
    suspend fun markAutomaticFiltersShown(value: Boolean) {
        if (value) {
            val hasShown = context.dataStore.createPreferenceStore(
                hasShownAutomaticFiltersUpdated,
                false
            ).first()
            // Returning here also leaves stateFlow untouched; a false argument skips the store
            // entirely and only clears the in-memory flag.
            if (hasShown) return
            context.dataStore.setBooleanPreference(true, hasShownAutomaticFiltersUpdated)
        }
        stateFlow.value = value
    }

    /**
     * Must stay declared before automaticFiltersUpdated, because property initializers run in
     * order and that view wraps this instance.
     */
    val stateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val automaticFiltersUpdated: StateFlow<Boolean> = stateFlow.asStateFlow()

    /**
     * Two separate edits, so a collector can briefly see Type 2 changed while regular charging
     * still has its old value.
     */
    suspend fun setChargingFilters(value: Boolean) {
        setType2Enabled(value)
        setRegularChargingEnabled(value)
    }

    // ---- Fueling location filters ----

    fun getFuelingLocationFilters(): Flow<FuelingLocationFilter> {
        // The six flows carry different types, so the array is typed Any? and each element is cast
        // back; the order of the flows must match both the indexes and the FuelingLocationFilter
        // parameters.
        return combine<Any?, FuelingLocationFilter>(
            context.dataStore.createPreferenceStore(showFuelingLocations, true),
            context.dataStore.data.map { it[stringPreferencesKey(defaultProductId)] },
            context.dataStore.data.map { it[stringSetPreferencesKey(fuelingLocationBrands)] },
            context.dataStore.createPreferenceStore(showAllFuelingLocationBrands, true),
            context.dataStore.createPreferenceStore(showAffiliatedFuelingLocations, false),
            context.dataStore.createPreferenceStore(showEuropeanCardFuelingLocations, true),
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            FuelingLocationFilter(
                values[0] as Boolean,
                values[1] as String?,
                (values[2] as Set<String>?)?.toList(),
                values[3] as Boolean,
                values[4] as Boolean,
                values[5] as Boolean
            ).also { cachedFuelingLocationFilters = it }
        }
    }

    /**
     * Returns the filter built by the latest emission of any collector of the fueling flow, and
     * reads the store only when none has happened yet in this instance.
     */
    suspend fun getFuelingLocationFiltersOnce(): FuelingLocationFilter {
        return cachedFuelingLocationFilters ?: getFuelingLocationFilters().first()
    }

    suspend fun setAffiliatedFuelingLocations(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showAffiliatedFuelingLocations)
    }

    suspend fun setEuropeanCardFuelingLocations(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showEuropeanCardFuelingLocations)
    }

    suspend fun setFastCharging(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showFastCharging)
    }

    suspend fun setFuelingLocationsEnabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showFuelingLocations)
    }

    // ---- Charging filters ----

    fun getChargingStationFilters(): Flow<ZalriVanFilter> {
        // Nine Boolean flows arrive as an array in the listed order, which must match the
        // ZalriVanFilter parameter order.
        return combine(
            context.dataStore.createPreferenceStore(showChargingStations, true),
            context.dataStore.createPreferenceStore(showRegularCharging, true),
            context.dataStore.createPreferenceStore(showFastCharging, true),

            context.dataStore.createPreferenceStore(showPlugTypeType2, true),
            context.dataStore.createPreferenceStore(showPlugTypeCcs, true),
            context.dataStore.createPreferenceStore(showPlugTypeChademo, true),

            context.dataStore.createPreferenceStore(showAvailableChargingStations, false),
            context.dataStore.createPreferenceStore(showPublicChargingStations, true),
            context.dataStore.createPreferenceStore(showSemiPublicChargingStations, true),
        ) { values ->
            ZalriVanFilter(
                values[0],
                values[1],
                values[2],
                values[3],
                values[4],
                values[5],
                values[6],
                values[7],
                values[8]
            ).also { cachedChargingFilters = it }
        }
    }

    /**
     * Same cache-first rule as for fueling: the cached value is whatever the last collected
     * emission built.
     */
    suspend fun getChargingFiltersOnce(): ZalriVanFilter {
        return cachedChargingFilters ?: getChargingStationFilters().first()
    }

    suspend fun setChargingStations(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showChargingStations)
    }

    suspend fun setRegularChargingEnabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showRegularCharging)
    }

    suspend fun setType2Enabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showPlugTypeType2)
    }

    suspend fun setCcsEnabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showPlugTypeCcs)
    }

    suspend fun setChademoEnabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showPlugTypeChademo)
    }

    // Regular charging follows the Type 2 plug, fast charging follows CCS or CHAdeMO.
    suspend fun syncChargingFilters(hasChargingStations: Boolean) {
        // Written first, so the reads below see the store after the station switch has changed.
        setChargingStations(hasChargingStations)

        if (hasChargingStations) {
            setRegularChargingEnabled(
                context.dataStore.createPreferenceStore(showPlugTypeType2, true).first()
            )

            // Example: Type 2 false, CCS false, CHAdeMO true gives regular charging false and fast
            // charging true.
            val showCcs = context.dataStore.createPreferenceStore(showPlugTypeCcs, true).first()
            setFastCharging(
                showCcs || context.dataStore.createPreferenceStore(showPlugTypeChademo, true).first()
            )
        } else {
            setRegularChargingEnabled(false)
            setFastCharging(false)
        }
    }

    // ---- Fueling products ----

    suspend fun setDefaultProductId(productId: String) {
        // Only this one key is changed inside the edit transaction; other keys keep their values.
        context.dataStore.edit { preferences ->
            preferences[stringPreferencesKey(defaultProductId)] = productId
        }
    }

    // ---- Location type updates ----

    fun getFilterUpdateFlow(): Flow<List<Boolean>> {
        // The list order is regular, fast, fueling, parking, carwash; quickFilters matches entries
        // to flags by this position.
        return combine(
            context.dataStore.createPreferenceStore(showRegularCharging, true),
            context.dataStore.createPreferenceStore(showFastCharging, true),
            context.dataStore.createPreferenceStore(showFuelingLocations, true),
            context.dataStore.createPreferenceStore(showParkingZones, true),
            context.dataStore.createPreferenceStore(showCarwash, true),
        ) { regular, fast, fueling, parking, carwash ->
            listOf(regular, fast, fueling, parking, carwash)
        }
    }

    /** The quick filters that are on, as the map's shortcuts read them (in getFilterUpdateFlow's order). */
    fun quickFilters(): Flow<List<LocationCategory>> =
        getFilterUpdateFlow().map { shown -> LocationCategory.entries.filterIndexed { index, _ -> shown[index] } }

    /** The store the map's filters are kept in. */
    val store: DataStore<Preferences> get() = context.dataStore

    /** The location type updates under the name the map's view model reads them by. */
    val filterUpdates: Flow<List<Boolean>> get() = getFilterUpdateFlow()

    /** Every map filter, anew on each change of [store] (this instance's store). */
    @Suppress("UNUSED_PARAMETER")
    fun readFilters(store: DataStore<Preferences>): Flow<MapFilters> = combine(
        getChargingStationFilters(), getFuelingLocationFilters(), getCarwashFilters(), getParkingZoneFilters(), ::MapFilters
    )

    // ---- Carwash filters ----

    fun getCarwashFilters(): Flow<CarwashLocationFilter> {
        // A missing product set becomes an empty list here, while the fueling flow passes a
        // missing brand set on as null.
        return combine(
            context.dataStore.createPreferenceStore(showCarwash, true),
            context.dataStore.data.map { it[stringSetPreferencesKey(carwashProductIds)] },
            context.dataStore.createPreferenceStore(
                showAllCarwashProducts,
                true
            ),
        ) { enabled, products, showAll ->
            CarwashLocationFilter(
                show = enabled,
                products = products?.toList() ?: emptyList(),
                showAllProducts = showAll
            ).also { cachedSettings = it }
        }
    }

    // Regular charging toggles Type 2 with it; the charging station switch follows both charging kinds.
    suspend fun setChargingFilterState(enabled: Boolean) {
        setRegularChargingEnabled(enabled)
        setType2Enabled(enabled)

        // Example: turning regular charging off while fast charging is already off also turns the
        // station switch off.
        if (!enabled) {
            val fastCharge = context.dataStore.createPreferenceStore(showFastCharging, true).first()
            if (!fastCharge) setChargingStations(false)
        } else if (!context.dataStore.createPreferenceStore(showChargingStations, true).first()) {
            // Switching the station switch back on here also turns CCS and CHAdeMO off but leaves
            // the fast charging key as it was.
            setChargingStations(true)
            setCcsEnabled(false)
            setChademoEnabled(false)
        }
    }

    // Fast charging stays on while either fast plug type is shown.
    suspend fun setCcsFilterState(enabled: Boolean) {
        setCcsEnabled(enabled)
        if (enabled) {
            setFastCharging(true)
        } else {
            // Example: turning CCS off while CHAdeMO is stored as true keeps fast charging on.
            setFastCharging(context.dataStore.createPreferenceStore(showPlugTypeChademo, true).first())
        }
    }

    /**
     * Mirrors setCcsFilterState with the roles of the two fast plug types swapped.
     */
    suspend fun setChademoFilterState(enabled: Boolean) {
        setChademoEnabled(enabled)
        if (enabled) {
            setFastCharging(true)
        } else {
            setFastCharging(context.dataStore.createPreferenceStore(showPlugTypeCcs, true).first())
        }
    }

    /**
     * Writes only the carwash switch; the product set and show-all flag stay as stored.
     */
    suspend fun setCarwashEnabled(enabled: Boolean) {
        context.dataStore.setBooleanPreference(enabled, showCarwash)
    }

    // Fast charging toggles CCS and CHAdeMO with it; the charging station switch follows both charging kinds.
    suspend fun setChargingStationsEnabled(enabled: Boolean) {
        setFastCharging(enabled)
        setCcsEnabled(enabled)
        setChademoEnabled(enabled)

        if (enabled) {
            // If the station switch was off, turning it on here leaves only fast charging plugs
            // selected, because Type 2 is then turned off.
            val chargingStations = context.dataStore.createPreferenceStore(showChargingStations, true).first()
            if (!chargingStations) {
                setChargingStations(true)
                setType2Enabled(false)
            }
        } else {
            val regularCharging = context.dataStore.createPreferenceStore(showRegularCharging, true).first()
            // Example: turning fast charging off while regular charging is already off also turns
            // the station switch off.
            if (!regularCharging) setChargingStations(false)
        }
    }

    /**
     * Each write is its own edit, so collectors can see intermediate mixes of old and new values.
     * The default product, map legend, quick filter and notice keys are left untouched.
     */
    suspend fun resetFilters() {
        setChargingStations(true)
        setRegularChargingEnabled(true)
        setFastCharging(true)
        setType2Enabled(true)
        setCcsEnabled(true)
        setChademoEnabled(true)
        context.dataStore.setBooleanPreference(false, showAvailableChargingStations)
        context.dataStore.setBooleanPreference(true, showPublicChargingStations)
        context.dataStore.setBooleanPreference(true, showSemiPublicChargingStations)

        setCarwashEnabled(true)
        // Stores an empty set rather than removing the key, so the carwash flow then reads an
        // empty set instead of a missing one.
        context.dataStore.edit { it[stringSetPreferencesKey(carwashProductIds)] = emptySet() }
        context.dataStore.setBooleanPreference(true, showAllCarwashProducts)

        setFuelingLocationsEnabled(true)
        // After this, the fueling flow yields an empty brand list instead of null.
        context.dataStore.edit { it[stringSetPreferencesKey(fuelingLocationBrands)] = emptySet() }
        context.dataStore.setBooleanPreference(true, showAllFuelingLocationBrands)
        setAffiliatedFuelingLocations(false)
        setEuropeanCardFuelingLocations(true)

        setParkingZonesEnabled(true)
    }

    suspend fun setParkingZonesEnabled(value: Boolean) {
        context.dataStore.setBooleanPreference(value, showParkingZones)
    }
}

/** The map's filters, one of each location type. */
data class MapFilters(
    val charging: ZalriVanFilter,
    val fueling: FuelingLocationFilter,
    val carwash: CarwashLocationFilter,
    val parking: ParkingZoneFilter
)
