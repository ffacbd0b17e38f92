package dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.dispatch2.CostIndicationLoader
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SavedLocationDeleter

// The Room DAOs under the names the lowered row readers (app/parking/LambdaAdapter.kt) use.

typealias ParkingZoneDao = CostIndicationLoader

typealias SearchDao_Impl = PointOfSaleMapLoader

typealias SavedLocationDao_Impl = SavedLocationDeleter

/** Fills each area id's list of cost indications. */
@Suppress("UNCHECKED_CAST")
fun CostIndicationLoader.loadCostIndications(connection: SQLiteConnection, output: ArrayMap<String, out Any?>) =
    loadCostIndications(connection, output as ArrayMap<String, Any?>)

/** Fills each location id with its geocoding search feature. */
@Suppress("UNCHECKED_CAST")
fun PointOfSaleMapLoader.loadGeocodingSearchFeatures(connection: SQLiteConnection, output: ArrayMap<String, out Any?>) =
    loadGeocodingFeatures(connection, output as ArrayMap<String, Any?>)

/** Fills each location id with its parking point of sale and zone. */
@Suppress("UNCHECKED_CAST")
fun PointOfSaleMapLoader.loadParkingPointOfSaleLocations(connection: SQLiteConnection, output: ArrayMap<String, out Any?>) =
    loadPointOfSaleDetails(connection, output as ArrayMap<String, Any?>)

/** The type converters the row readers take. */
val SavedLocationDeleter.converters get() = cache
