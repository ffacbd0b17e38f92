package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.filter.CarwashLocationFilter
import preferences.setBooleanPreference as storeBoolean

// FilterPreferences under the names its filter and legend callers use.

typealias MapFilterDataStore = FilterPreferences

/** The filter DataStore of [context], as the lowered callers ask for it. */
fun FilterPreferences.dataStore(context: Context): DataStore<Preferences> = context.dataStore

/** The carwash filter last read from the store. */
val FilterPreferences.cachedCarwashFilters: CarwashLocationFilter? get() = cachedSettings

val FilterPreferences.cachedCarwashFilter: CarwashLocationFilter? get() = cachedSettings

val FilterPreferences.availableChargingStationsKey: String get() = showAvailableChargingStations

val FilterPreferences.quickFilterCollapsedKey: String get() = quickFilterCollapsed

/** CCS with fast charging depending on it. */
suspend fun FilterPreferences.setCcsDependent(value: Boolean) = setCcsFilterState(value)

/** CHAdeMO with fast charging depending on it. */
suspend fun FilterPreferences.setChademoDependent(value: Boolean) = setChademoFilterState(value)

/** Stores [value] under [key] of the filter store. */
suspend fun FilterPreferences.setBooleanPreference(value: Boolean, key: String) = context.dataStore.storeBoolean(value, key)

val FilterPreferences.showAllBrandsKey: String get() = showAllFuelingLocationBrands

val FilterPreferences.brandsKeyName: String get() = fuelingLocationBrands

val FilterPreferences.showAllProductsKey: String get() = showAllCarwashProducts

val FilterPreferences.productIdsKeyName: String get() = carwashProductIds

/** The carwash filter last read from the store. */
val FilterPreferences.cachedFilters: CarwashLocationFilter? get() = cachedSettings

/** The stored carwash filter. */
fun FilterPreferences.filtersFlow() = getCarwashFilters()
