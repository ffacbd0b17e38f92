/*
 * Reads and queries fueling locations together with their product prices. fillFuelingProducts
 * appends price rows, fetched for a batch of location ids, to lists that already sit in a map.
 * findById runs its join through performSuspending with an AddressRepository. buildFuelingQuery
 * builds viewport SQL from bounds and a filter. FuelingInsertTransaction uses the two insert
 * adapters.
 */
package app.dispatch2

import app.filter.FuelingLocationFilter
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import app.fueling.FuelingLocationWithProductPriceEntity
import app.fueling.FuelingProductPriceEntity
import com.mapbox.maps.CoordinateBounds
import app.meta.ComposeHelpers as FeatureAdapter
import androidx.room.RoomDatabase
import F2.*
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.room.util.appendPlaceholders

class FuelingLocationDao(val database: RoomDatabase) {
    
    val converters = FeatureAdapter(15)
    
    /**
     * Kind 2 writes fueling_locations and casts its owner to FuelingLocationDao, so this must be
     * passed.
     */
    val locationInsertAdapter = LocationInsertionAdapter(2,this)

    /**
     * Kind 1 writes fueling_product_prices, and is used when FuelingInsertTransaction gets a
     * non-zero kind.
     */
    val priceInsertAdapter = LocationAuxInsertionAdapter(1)

    /**
     * Map keys are location ids, and each value list must already exist. Rows are appended to that
     * list and never replace it, and a row whose locationId has no list is skipped. An empty map
     * returns before any query runs.
     */
    fun fillFuelingProducts(connection: SQLiteConnection, map: androidx.collection.ArrayMap<String, MutableList<FuelingProductPriceEntity>>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks
        if (map.size > 999) {
            // The oversized map is handed to recursiveFetchArrayMap, which calls this method again
            // with smaller maps, so no single IN list gets that large.
            recursiveFetchArrayMap(map, true) { fillFuelingProducts(connection, it) }
            return
        }
        val stringBuilder = R.i_2.q("SELECT `locationId`,`productId`,`transactionDate`,`price`,`level`,`lastUpdatedDate` FROM `fueling_product_prices` WHERE `locationId` IN (")
        // appendPlaceholders adds one placeholder per key; for example, three keys give "?,?,?".
        appendPlaceholders(stringBuilder, keySet.size)
        stringBuilder.append(")")
        val string = stringBuilder.toString()
        val statement = connection.J0(string)
        // Bind positions start at 1 and follow key iteration order, so each key lands on its own
        // placeholder.
        var argIndex = 1
        val keyIterator = keySet.iterator()
        while (keyIterator.hasNext()) {
            val iterItem = keyIterator.next()
            statement.c0(argIndex, iterItem as String)
            argIndex++
        }
        try {
            val locationId = getColumnIndex(statement, "locationId")
            // If the key column is absent, nothing is read; the finally block still closes the
            // statement.
            if (locationId == -1) {
                return
            }
            // The loop exits only through the return inside it. The finally block closes the
            // statement on that path and on any exception.
            while (true) {
                if (!statement.u0()) {
                    return
                }
                val key = statement.w(locationId)
                val fuelingProductPriceList = map.get(key)
                if (fuelingProductPriceList != null) {
                    // Columns are read by position 0 to 5, in the SELECT order. Positions 2 to 5
                    // become null when isNull reports NULL.
                    val locationId_1 = statement.w(0)
                    val productId = statement.w(1)
                    val transactionDate: String?
                    if (statement.isNull(2)) {
                        transactionDate = null
                    } else {
                        transactionDate = statement.w(2)
                    }
                    val price: Double?
                    if (statement.isNull(3)) {
                        price = null
                    } else {
                        price = statement.getDouble(3)
                    }
                    val level: Int?
                    if (statement.isNull(4)) {
                        level = null
                    } else {
                        val levelValue = statement.getLong(4)
                        // level is stored as an integer, read as a Long and narrowed with toInt.
                        level = levelValue.toInt()
                    }
                    val lastUpdatedDate: String?
                    if (statement.isNull(5)) {
                        lastUpdatedDate = null
                    } else {
                        lastUpdatedDate = statement.w(5)
                    }
                    val fuelingProductPriceEntity = FuelingProductPriceEntity(locationId_1, productId, transactionDate, price, level, lastUpdatedDate)
                    fuelingProductPriceList.add(fuelingProductPriceEntity)
                }
            }
        } finally {
            statement.close()
        }
    }
    
    /** The stored fueling location with this id and its product prices, or null. */
    suspend fun findById(id: String): FuelingLocationWithProductPriceEntity? {
        // The outer SELECT keeps only location columns, and the LEFT JOIN keeps a location even
        // when it has no price rows.
        val sql = "SELECT `id`, `longitude`, `latitude`, `products`, `name`, `affiliated`, `card` FROM (SELECT * FROM fueling_locations LEFT JOIN fueling_product_prices ON fueling_product_prices.locationId = fueling_locations.id WHERE fueling_locations.id = ?)"
        // firstOrNull returns null when the result is empty, so an unknown id gives null instead
        // of throwing.
        return performSuspending(database, true, false, AddressRepository<FuelingLocationWithProductPriceEntity>(sql, RoomRawQuery(sql) { it.bindText(1, id) }, this, 2)).firstOrNull()
    }

    fun buildFuelingQuery(bounds: CoordinateBounds, filter: FuelingLocationFilter): SimpleSQLiteQuery {
        val minLat = bounds.southwest.latitude()
        val minLon = bounds.southwest.longitude()
        val maxLat = bounds.northeast.latitude()
        val maxLon = bounds.northeast.longitude()
        // The LEFT JOIN never drops a location. DISTINCT collapses the repeated location rows that
        // several price rows would otherwise produce.
        val sb = java.lang.StringBuilder("SELECT DISTINCT fueling_locations.id, fueling_locations.longitude, fueling_locations.latitude, fueling_locations.products, fueling_locations.name, fueling_locations.affiliated, fueling_locations.card FROM fueling_locations LEFT JOIN (SELECT DISTINCT locationId, productId, transactionDate, price, level, lastUpdatedDate FROM fueling_product_prices) AS fueling_product_prices ON fueling_product_prices.locationId = fueling_locations.id WHERE")
        sb.append(" longitude BETWEEN $minLon AND $maxLon AND latitude BETWEEN $minLat AND $maxLat")

        // When true, only affiliated locations match; when false, no condition is added and both
        // kinds are shown.
        if (filter.showAffiliatedFuelingLocations) {
            sb.append(" AND affiliated = 1")
        }

        if (!filter.showEuropeanCardFuelingLocations) {
            // Hiding European-card locations keeps only rows whose card is 'BENELUX'.
            sb.append(" AND card = 'BENELUX'")
        }

        val productId = filter.defaultProductId
        // A null or blank product id adds no product condition.
        if (!productId.isNullOrBlank()) {
            sb.append(" AND products LIKE '%${productId.replace("'", "''")}%'")
        }

        val brands = filter.brands

        // Brands match as substrings of name and are ORed in parentheses. For example, ["a","b"]
        // appends " AND (name LIKE '%a%' OR name LIKE '%b%')".
        if (!brands.isNullOrEmpty()) {
            sb.append(" AND")
            brands.forEachIndexed { index, brand ->
                sb.append(if (index == 0) " (" else " OR ")
                sb.append("name LIKE '%${brand.replace("'", "''")}%'")
            }
            sb.append(")")
        }

        return SimpleSQLiteQuery(sb.toString())
    }

}
