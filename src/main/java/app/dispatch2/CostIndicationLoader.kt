/*
 * Writes parking zones, cost indications and points of sale through Room, and loads cost
 * indications grouped by area id into a map the caller supplies. Each replace method runs its
 * insert through performSuspending as a write inside a transaction, so the whole list is written
 * in one transaction. loadCostIndications breaks oversized key sets into chunks through
 * recursiveFetchArrayMap before it queries.
 */
package app.dispatch2

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import app.meta.ComposeHelpers as FeatureAdapter
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneCostIndicationEntity
import app.parking3.ParkingZoneEntity

class CostIndicationLoader(val database: RoomDatabase) {
    val cache = FeatureAdapter(15)
    val loadCallback = LocationInsertionAdapter(3, this)
    val clearCallback = LocationAuxInsertionAdapter(3)
    val resetCallback = LocationAuxInsertionAdapter(4)

    /** Stores the zones, each replacing the stored one with its area id. */
    suspend fun replaceAreas(areas: List<ParkingZoneEntity>) =
        performSuspending(database, false, true, ParkingInsertTransaction(this, areas, 0))

    /** Stores the cost indications, each replacing the stored one with its id and area id. */
    suspend fun replaceCostIndicators(costIndications: List<ParkingZoneCostIndicationEntity>) =
        performSuspending(database, false, true, ParkingInsertTransaction(this, costIndications, 1))

    /** Stores the points of sale, each replacing the stored one with its id. */
    suspend fun replacePointOfSales(pointsOfSale: List<ParkingPointOfSaleLocationEntity>) =
        performSuspending(database, false, true) { resetCallback.insert(it, pointsOfSale) }

    /**
     * The caller must map each area id to a mutable list, and this method appends to those lists.
     * Rows whose area id maps to null are skipped, and an empty map returns before any query runs.
     */
    fun loadCostIndications(connection: SQLiteConnection, output: ArrayMap<String, Any?>) {
        val ids = output.keys
        if (ids.isEmpty()) return

        // Large key sets are fetched in chunks to stay within the bound-parameter limit.
        if (output.size > 999) {
            // Passing true marks the values as collections, so each chunk holds the caller's own
            // lists and rows loaded for a chunk land directly in them.
            recursiveFetchArrayMap(output, true) { map ->
                val connectionLocal = connection
                loadCostIndications(connectionLocal, map)
            }
            return
        }

        val builder = StringBuilder("SELECT `id`,`parkingZoneAreaId`,`startDate`,`endDate`,`level` FROM `parking_zone_cost_indications` WHERE `parkingZoneAreaId` IN (")
        // Adds one comma-separated ? per id, so three ids give IN (?,?,?); the binding loop below
        // must fill exactly that many positions, starting at 1.
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())

        var index = 1
        for (id in ids) {
            statement.bindText(index, id)
            index++
        }

        try {
            val areaIdIndex = getColumnIndex(statement, "parkingZoneAreaId")
            // Without a parkingZoneAreaId column nothing is read, and the finally block still
            // closes the statement.
            if (areaIdIndex == -1) return

            while (statement.step()) {
                val areaId = statement.getText(areaIdIndex)
                @Suppress("UNCHECKED_CAST")
                val indications = output.get(areaId) as MutableList<ParkingZoneCostIndicationEntity>?
                if (indications != null) {
                    // Columns are read by position, so this relies on the fixed order of the
                    // SELECT list above.
                    val item = ParkingZoneCostIndicationEntity(
                        id = statement.getText(0),
                        parkingZoneAreaId = statement.getText(1),
                        startDate = statement.getText(2),
                        endDate = statement.getText(3),
                        level = statement.getText(4)
                    )
                    indications.add(item)
                }
            }
        } finally {
            statement.close()
        }
    }
}
