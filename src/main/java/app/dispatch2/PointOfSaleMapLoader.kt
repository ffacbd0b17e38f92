/*
 * Fills maps keyed by id, supplied by the caller, either with point-of-sale details from
 * ParkingPointOfSaleLocationWithParkingZoneView or with geocoding search features. Both loaders
 * return at once on an empty map. Maps with more than 999 keys go to recursiveFetchArrayMap, which
 * calls back through LoaderMapCallback with smaller chunks. Otherwise the loader queries with one
 * bound placeholder per id and overwrites the value of each matching key. Keys with no matching
 * row keep whatever value they held before.
 */
package app.dispatch2

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import app.meta.ComposeHelpers as FeatureAdapter
import search.GeocodingSearchFeature
import app.parking3.ParkingPointOfSaleLocationWithParkingZoneView

class PointOfSaleMapLoader(val database: RoomDatabase) {
    val detailsCallback = LocationAuxInsertionAdapter(5)

    fun loadPointOfSaleDetails(connection: SQLiteConnection, output: ArrayMap<String, Any?>) {
        val ids = output.keys
        if (ids.isEmpty()) return

        // Large key sets are fetched in chunks to stay within the bound-parameter limit.
        if (output.size > 999) {
            // Passing false marks single-value entries, so recursiveFetchArrayMap copies each
            // chunk's loaded values back into output after the callback returns.
            recursiveFetchArrayMap(output, false, LoaderMapCallback(this, connection, 1))
            return
        }

        val builder = StringBuilder("SELECT `id`,`name`,`longitude`,`latitude`,`areaId`,`zoneName`,`multiPolygonList`,`jurisdictionName` FROM `ParkingPointOfSaleLocationWithParkingZoneView` WHERE `id` IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())

        var index = 1
        for (key in ids) {
            statement.bindText(index, key)
            index++
        }

        try {
            val idIndex = getColumnIndex(statement, "id")
            if (idIndex == -1) return

            while (statement.step()) {
                val id = statement.getText(idIndex)
                // Only ids already present in output are stored; if two rows share an id, the
                // later one overwrites the earlier.
                if (output.containsKey(id)) {
                    // Columns 0 to 7 follow the SELECT list. zoneName, multiPolygonList and
                    // jurisdictionName may be NULL and then stay null, and only non-null polygon
                    // text is passed to parseJsonArray.
                    val item = ParkingPointOfSaleLocationWithParkingZoneView(
                        id = statement.getText(0),
                        name = statement.getText(1),
                        longitude = statement.getDouble(2),
                        latitude = statement.getDouble(3),
                        areaId = statement.getText(4),
                        zoneName = if (statement.isNull(5)) null else statement.getText(5),
                        multiPolygonList = if (statement.isNull(6)) null else FeatureAdapter.parseJsonArray(statement.getText(6)),
                        jurisdictionName = if (statement.isNull(7)) null else statement.getText(7)
                    )
                    output.put(id, item)
                }
            }
        } finally {
            statement.close()
        }
    }

    fun loadGeocodingFeatures(connection: SQLiteConnection, output: ArrayMap<String, Any?>) {
        val ids = output.keys
        if (ids.isEmpty()) return

        // Large key sets are fetched in chunks to stay within the bound-parameter limit.
        if (output.size > 999) {
            // Chunks the same way as the details loader, but kind 0 routes each chunk back to
            // loadGeocodingFeatures.
            recursiveFetchArrayMap(output, false, LoaderMapCallback(this, connection, 0))
            return
        }

        val builder = StringBuilder("SELECT `id`,`text`,`placeName`,`longitude`,`latitude` FROM `geocoding_search_features` WHERE `id` IN (")
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())

        var index = 1
        for (key in ids) {
            statement.bindText(index, key)
            index++
        }

        try {
            val idIndex = getColumnIndex(statement, "id")
            // With no id column no rows are read, and the statement is still closed in finally.
            if (idIndex == -1) return

            while (statement.step()) {
                val id = statement.getText(idIndex)
                if (output.containsKey(id)) {
                    // All five columns are read as non-null, by their position in the SELECT list.
                    val item = GeocodingSearchFeature(
                        id = statement.getText(0),
                        text = statement.getText(1),
                        placeName = statement.getText(2),
                        longitude = statement.getDouble(3),
                        latitude = statement.getDouble(4)
                    )
                    output.put(id, item)
                }
            }
        } finally {
            statement.close()
        }
    }
}
