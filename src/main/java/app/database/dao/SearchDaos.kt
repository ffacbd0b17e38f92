/*
 * Gives the DAOs of geocoding features and of search history their queries as extension functions.
 * Each function hands SharedUtils.runInTransaction a block that prepares a statement on the given
 * connection, then binds, steps and closes it. It also passes the DAO's graph or database member
 * and two flags: the feature lookup passes true, false, the history read passes true, true, and
 * each write passes false, true. getAll joins each history row to a feature and a parking location
 * through two lookup maps that the DAO's loaders fill.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import app.dispatch2.PointOfSaleMapLoader
import app.dispatch2.SourceHolder
import app.fuel.compose.SharedUtils
import app.parking3.ParkingPointOfSaleLocationWithParkingZoneView
import search.GeocodingSearchFeature
import search.PlaceSearchResultEntity
import search.PlaceSearchResultWithLocation

/** The DAO of geocoding_search_features is the database's SourceHolder (ServiceFactory hands it in). */
typealias GeocodingSearchFeatureDao = SourceHolder

/** The DAO of place_search_results is the database's PointOfSaleMapLoader (ServiceFactory hands it in). */
typealias PlaceSearchResultDao = PointOfSaleMapLoader

/** The cached feature stored under [id], or null. */
suspend fun GeocodingSearchFeatureDao.findById(id: String): GeocodingSearchFeature? =
    SharedUtils.runInTransaction({ connection ->
        val stmt = connection.prepare("SELECT * FROM geocoding_search_features WHERE geocoding_search_features.id = ?")
        // Closing in finally releases the statement even when binding or reading a column throws.
        try {
            stmt.bindText(1, id)
            // A false step means no row has this id, so the lookup yields null; only the first
            // matching row is read.
            if (stmt.step()) {
                // Columns are found by name, and getColumnIndexOrThrow throws if the result lacks
                // one of them.
                GeocodingSearchFeature(
                    stmt.getText(getColumnIndexOrThrow(stmt, "id")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "text")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "placeName")),
                    stmt.getDouble(getColumnIndexOrThrow(stmt, "longitude")),
                    stmt.getDouble(getColumnIndexOrThrow(stmt, "latitude")),
                )
            } else null
        } finally {
            stmt.close()
        }
    }, graph, true, false)

/** Stores [feature], replacing the one under its id. */
suspend fun GeocodingSearchFeatureDao.insert(feature: GeocodingSearchFeature) =
    SharedUtils.runInTransaction({ connection -> adapter.insert(connection, feature) }, graph, false, true)

/**
 * Removes the feature stored under id; an id with no row deletes nothing and does not fail.
 */
suspend fun GeocodingSearchFeatureDao.deleteById(id: String) =
    SharedUtils.runInTransaction({ connection ->
        val stmt = connection.prepare("DELETE FROM geocoding_search_features WHERE id = ?")
        try {
            stmt.bindText(1, id)
            stmt.step()
        } finally {
            stmt.close()
        }
    }, graph, false, true)

/** The history, newest first, each entry with the geocoded place or parking location it names. */
@Suppress("UNCHECKED_CAST")
suspend fun PlaceSearchResultDao.getAll(): List<PlaceSearchResultWithLocation> =
    SharedUtils.runInTransaction({ connection ->
        val stmt = connection.prepare("SELECT * FROM place_search_results ORDER BY id DESC")
        try {
            // The column indexes are resolved once and used by both passes over the same
            // statement.
            val idColumn = getColumnIndexOrThrow(stmt, "id")
            val locationIdColumn = getColumnIndexOrThrow(stmt, "locationId")
            val typeColumn = getColumnIndexOrThrow(stmt, "type")
            // Both maps are keyed by locationId with null values, so the loaders below know which
            // ids to fetch.
            val features = ArrayMap<String, Any?>()
            val parkingLocations = ArrayMap<String, Any?>()
            // The first pass only gathers keys, and rows that share a locationId collapse into one
            // key.
            while (stmt.step()) {
                features.put(stmt.getText(locationIdColumn), null)
                parkingLocations.put(stmt.getText(locationIdColumn), null)
            }
            // Reset rewinds the statement so the second pass reads the same rows again from the
            // start.
            stmt.reset()
            // Every locationId goes into both maps, so each entry is looked up both as a feature
            // and as a parking location.
            loadGeocodingFeatures(connection, features)
            loadPointOfSaleDetails(connection, parkingLocations)
            val rows = ArrayList<PlaceSearchResultWithLocation>()
            // Rows come out in query order, id descending: ids 3, 5, 4 give 5, 4, 3.
            while (stmt.step()) {
                val locationId = stmt.getText(locationIdColumn)
                rows.add(
                    PlaceSearchResultWithLocation(
                        PlaceSearchResultEntity(stmt.getLong(idColumn), locationId, stmt.getText(typeColumn)),
                        features[locationId] as GeocodingSearchFeature?,
                        parkingLocations[locationId] as ParkingPointOfSaleLocationWithParkingZoneView?,
                    )
                )
            }
            rows
        } finally {
            stmt.close()
        }
    }, database, true, true)

/**
 * Writes the entry through detailsCallback on the transaction's connection.
 */
suspend fun PlaceSearchResultDao.insert(entity: PlaceSearchResultEntity) =
    SharedUtils.runInTransaction({ connection -> detailsCallback.insert(connection, entity) }, database, false, true)

/** Keeps the ten newest entries. */
suspend fun PlaceSearchResultDao.deleteOldest() =
    SharedUtils.runInTransaction({ connection ->
        val stmt = connection.prepare("DELETE FROM place_search_results WHERE id NOT IN (SELECT id FROM place_search_results ORDER BY id DESC LIMIT 10)")
        try {
            // With ids 1 to 12, the subquery keeps 12 down to 3 and this deletes 1 and 2. With ten
            // rows or fewer, nothing is deleted.
            stmt.step()
        } finally {
            stmt.close()
        }
    }, database, false, true)

/**
 * Removes every history entry that names locationId, so repeated searches of one place all go.
 */
suspend fun PlaceSearchResultDao.deleteByLocationId(locationId: String) =
    SharedUtils.runInTransaction({ connection ->
        val stmt = connection.prepare("DELETE FROM place_search_results WHERE locationId = ?")
        try {
            stmt.bindText(1, locationId)
            stmt.step()
        } finally {
            stmt.close()
        }
    }, database, false, true)
