/*
 * One insert adapter serves six auxiliary tables, chosen by the kind given at construction.
 * createQuery picks the INSERT OR REPLACE statement, and bind casts the value to that kind's
 * entity type, then binds its fields in placeholder order. Every value passed must match the kind,
 * because the cast is unchecked and a mismatch throws ClassCastException. Any kind above 4 falls
 * through to place_search_results.
 */
package app.dispatch2

import app.charging.ConnectorAvailabilityEntity
import app.fueling.FuelingProductPriceEntity
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneCostIndicationEntity
import androidx.room.EntityInsertAdapter
import search.GeocodingSearchFeature
import search.PlaceSearchResultEntity
import F2.*
import androidx.sqlite.SQLiteStatement

class LocationAuxInsertionAdapter(val kind: Int) :
    EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `connector_availability_list` (`zalriVanId`,`isType2Available`,`isCCSAvailable`,`isChademoAvailable`,`lastUpdatedDate`) VALUES (?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `fueling_product_prices` (`locationId`,`productId`,`transactionDate`,`price`,`level`,`lastUpdatedDate`) VALUES (?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `geocoding_search_features` (`id`,`text`,`placeName`,`longitude`,`latitude`) VALUES (?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `parking_zone_cost_indications` (`id`,`parkingZoneAreaId`,`startDate`,`endDate`,`level`) VALUES (?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `parking_point_of_sale_locations` (`id`,`name`,`longitude`,`latitude`,`areaId`) VALUES (?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `place_search_results` (`id`,`locationId`,`type`) VALUES (nullif(?, 0),?,?)"
    }

    /**
     * Each branch fills positions 1 to n in the column order of the query with the same kind.
     * Adding or reordering a column means changing both places.
     */
    override fun bind(statement: SQLiteStatement, value: Any) = when (kind) {
        0 -> {
            val item = value as ConnectorAvailabilityEntity
            statement.c0(1, item.zalriVanId)
            // Nullable flags become 1L or 0L only when present; a null flag takes the separate
            // branch for its position. ZalriVanDao reads any nonzero value back as true.
            val _tmp = item.isType2Available?.let { if (it) 1L else 0L }
            if (_tmp == null) {
                statement.k(2)
            } else {
                statement.o(2, _tmp)
            }
            val _tmp_1 = item.isCCSAvailable?.let { if (it) 1L else 0L }
            if (_tmp_1 == null) {
                statement.k(3)
            } else {
                statement.o(3, _tmp_1)
            }
            val _tmp_2 = item.isChademoAvailable?.let { if (it) 1L else 0L }
            if (_tmp_2 == null) {
                statement.k(4)
            } else {
                statement.o(4, _tmp_2)
            }
            if (item.lastUpdatedDate == null) {
                statement.k(5)
            } else {
                statement.c0(5, item.lastUpdatedDate)
            }
        }
        1 -> {
            // Kind 1 is used by FuelingLocationDao.priceInsertAdapter. The four optional fields
            // each take their own branch when null, and level is widened to Long.
            val item = value as FuelingProductPriceEntity
            statement.c0(1, item.locationId)
            statement.c0(2, item.productId)
            if (item.transactionDate == null) statement.k(3) else statement.c0(3, item.transactionDate)
            if (item.price == null) statement.k(4) else statement.j(item.price, 4)
            if (item.level == null) statement.k(5) else statement.o(5, item.level.toLong())
            if (item.lastUpdatedDate == null) statement.k(6) else statement.c0(6, item.lastUpdatedDate)
        }
        2 -> {
            // All geocoding fields are non-null here, so every position is bound directly.
            val item = value as GeocodingSearchFeature
            statement.c0(1, item.id)
            statement.c0(2, item.text)
            statement.c0(3, item.placeName)
            statement.j(item.longitude, 4)
            statement.j(item.latitude, 5)
        }
        3 -> {
            val item = value as ParkingZoneCostIndicationEntity
            // entityId is bound to the table's id column.
            statement.c0(1, item.entityId)
            statement.c0(2, item.parkingZoneAreaId)
            statement.c0(3, item.startDate)
            statement.c0(4, item.endDate)
            statement.c0(5, item.level)
        }
        4 -> {
            val item = value as ParkingPointOfSaleLocationEntity
            // locationId goes to the id column and locationName to the name column.
            statement.c0(1, item.locationId)
            statement.c0(2, item.locationName)
            statement.j(item.longitude, 3)
            statement.j(item.latitude, 4)
            statement.c0(5, item.areaId)
        }
        else -> {
            val item = value as PlaceSearchResultEntity
            // The query wraps this position in nullif(?, 0), so an id of 0 is stored as NULL and
            // not as 0.
            statement.o(1, item.id)
            statement.c0(2, item.locationId)
            statement.c0(3, item.type)
        }
    }
}
