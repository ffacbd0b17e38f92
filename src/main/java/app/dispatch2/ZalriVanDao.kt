/*
 * Serves charging locations: it holds their insert adapter (kind 1) and the connector availability
 * adapter (kind 0). fillConnectorAvailability fetches availability rows for a batch of charging
 * location ids and stores one entity per id in the caller's map. buildChargingQuery builds
 * viewport SQL that joins each charging location with its availability row and applies the
 * fast-charge, plug type and access type filters.
 */
package app.dispatch2

import app.charging.ConnectorAvailabilityEntity
import app.filter.ZalriVanFilter
import androidx.room.util.recursiveFetchArrayMap
import com.mapbox.maps.CoordinateBounds
import app.meta.ComposeHelpers as FeatureAdapter
import androidx.room.RoomDatabase
import F2.*
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.room.util.appendPlaceholders

class ZalriVanDao(val database: RoomDatabase) {
    
    val converters = FeatureAdapter(15)
    
    /**
     * Kind 1 casts its owner to ZalriVanDao, so this must be passed.
     */
    val insertAdapter = LocationInsertionAdapter(1,this)

    val connectorAvailabilityAdapter = LocationAuxInsertionAdapter(0)

    /**
     * Keys are zalriVanId values. Each matching row replaces that key's value, so a later row for
     * the same id overwrites an earlier one, and keys without a row keep their current value. An
     * empty map returns before any query runs.
     */
    fun fillConnectorAvailability(connection: SQLiteConnection, map: androidx.collection.ArrayMap<String, ConnectorAvailabilityEntity?>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            // recursiveFetchArrayMap calls this method again with smaller maps, keeping each IN
            // list bounded.
            recursiveFetchArrayMap(map, false) { fillConnectorAvailability(connection, it) }
            return
        }
        val stringBuilder = R.i_2.q("SELECT `zalriVanId`,`isType2Available`,`isCCSAvailable`,`isChademoAvailable`,`lastUpdatedDate` FROM `connector_availability_list` WHERE `zalriVanId` IN (")
        // One placeholder is added per key, and the keys are then bound from position 1 in
        // iteration order.
        appendPlaceholders(stringBuilder, keySet.size)
        stringBuilder.append(")")
        val string = stringBuilder.toString()
        val statement = connection.J0(string)
        var argIndex = 1
        val keyIterator = keySet.iterator()
        while (keyIterator.hasNext()) {
            val iterItem = keyIterator.next()
            statement.c0(argIndex, iterItem as String)
            argIndex++
        }
        try {
            val zalriVanId = getColumnIndex(statement, "zalriVanId")
            // An absent key column ends the fill early; the finally block still closes the
            // statement.
            if (zalriVanId == -1) {
                return
            }
            while (true) {
                if (!statement.u0()) {
                    return
                }
                val key = statement.w(zalriVanId)
                if (map.containsKey(key)) {
                    val zalriVanId_1 = statement.w(0)
                    val isType2Available: Boolean?
                    if (statement.isNull(1)) {
                        isType2Available = null
                    } else {
                        // Stored integers map to Boolean with any nonzero value true: 1 gives
                        // true, 0 gives false, and NULL stays null. This matches the 1L and 0L
                        // bound by LocationAuxInsertionAdapter kind 0.
                        val type2Value = statement.getLong(1).toInt()
                        isType2Available = type2Value.let { type2Int: Int ->
                            type2Int != 0
                        }
                    }
                    val isCCSAvailable: Boolean?
                    if (statement.isNull(2)) {
                        isCCSAvailable = null
                    } else {
                        val ccsValue = statement.getLong(2).toInt()
                        isCCSAvailable = ccsValue.let { ccsInt: Int ->
                            ccsInt != 0
                        }
                    }
                    val isChademoAvailable: Boolean?
                    if (statement.isNull(3)) {
                        isChademoAvailable = null
                    } else {
                        val chademoValue = statement.getLong(3).toInt()
                        isChademoAvailable = chademoValue.let { chademoInt: Int ->
                            chademoInt != 0
                        }
                    }
                    val lastUpdatedDate: String?
                    if (statement.isNull(4)) {
                        lastUpdatedDate = null
                    } else {
                        lastUpdatedDate = statement.w(4)
                    }
                    val connectorAvailabilityEntity = ConnectorAvailabilityEntity(zalriVanId_1, isType2Available, isCCSAvailable, isChademoAvailable, lastUpdatedDate)
                    // put overwrites the existing entry instead of adding one, unlike the list
                    // appends in fillFuelingProducts.
                    map.put(key, connectorAvailabilityEntity)
                }
            }
        } finally {
            statement.close()
        }
    }
    
    fun buildChargingQuery(bounds: CoordinateBounds, onlyFastCharge: Boolean, filter: ZalriVanFilter): SimpleSQLiteQuery {
        val minLat = bounds.southwest.latitude()
        val minLon = bounds.southwest.longitude()
        val maxLat = bounds.northeast.latitude()
        val maxLon = bounds.northeast.longitude()
        // The LEFT JOIN keeps charging locations that have no availability row, and SELECT *
        // returns the columns of both tables.
        val sb = java.lang.StringBuilder("SELECT * FROM charging_locations LEFT JOIN connector_availability_list ON connector_availability_list.zalriVanId = charging_locations.id WHERE")
        sb.append(" longitude BETWEEN $minLon AND $maxLon AND latitude BETWEEN $minLat AND $maxLat")

        if (onlyFastCharge) {
            // Matches the 1 that LocationInsertionAdapter kind 1 stores for a true fastCharge.
            sb.append(" AND fastCharge = 1")
        }

        // The plug clause is added only when notAllPlugTypes is set and the list is non-empty.
        // Each plug is matched as a substring of the connectors JSON and the matches are ORed in
        // parentheses.
        if (filter.notAllPlugTypes && filter.listPlugTypes().isNotEmpty()) {
            sb.append(" AND")
            filter.listPlugTypes().forEachIndexed { index, plug ->
                sb.append(if (index == 0) " (" else " OR ")
                sb.append("connectors LIKE '%${plug.replace("'", "''")}%'")
            }
            sb.append(")")
        }

        val publicTypes = filter.listPublicTypes()
        
        // This clause is always appended, with each type quoted and its single quotes doubled. For
        // example, [A, B] gives " AND accessType IN ('A','B')", while an empty list gives IN (''),
        // which matches only an empty accessType.
        sb.append(" AND accessType IN ('${publicTypes.joinToString("','") { it.toString().replace("'", "''") }}')")

        return SimpleSQLiteQuery(sb.toString())
    }

}
