/*
 * One insert adapter serves five primary location tables, chosen by kind, and owner is the object
 * that created it. Bind casts owner by kind: 0 to CarwashLocationDao, 1 to ZalriVanDao, 2 to
 * FuelingLocationDao, 3 to CostIndicationLoader, and any other kind to SavedLocationDeleter. Kind
 * and owner must therefore agree, or binding throws ClassCastException. List columns become JSON
 * text through FeatureAdapter.toJsonString, and parking polygons go through a Jackson generator.
 */
package app.dispatch2

import app.charging.ZalriVanEntity
import app.fueling.FuelingLocationEntity
import app.parking3.ParkingZoneEntity
import carwash.CarwashLocationEntity
import locations.SaveableLocation
import service.ParkingStopService
import app.meta.ComposeHelpers as FeatureAdapter
import androidx.room.EntityInsertAdapter
import java.io.StringWriter
import com.fasterxml.jackson.core.SerializableString
import com.fasterxml.jackson.core.io.IOContext
import com.fasterxml.jackson.core.json.WriterBasedJsonGenerator
import F2.*
import androidx.sqlite.SQLiteStatement

class LocationInsertionAdapter(val kind: Int, val owner: Any?) :
    EntityInsertAdapter<Any>() {

    /**
     * OR REPLACE overwrites a row whose key already exists instead of failing. Placeholder order
     * must match the bind positions used in bind for the same kind.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `carwash_locations` (`id`,`longitude`,`latitude`,`products`) VALUES (?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `charging_locations` (`id`,`accessType`,`country`,`affiliated`,`longitude`,`latitude`,`fastCharge`,`connectors`) VALUES (?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `fueling_locations` (`id`,`longitude`,`latitude`,`products`,`name`,`affiliated`,`card`) VALUES (?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `parking_zones` (`areaId`,`name`,`multiPolygonList`,`jurisdictionName`) VALUES (?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `saved_locations` (`id`,`title`,`name`,`description`,`type`,`longitude`,`latitude`,`isFavourite`,`country`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, value: Any) = when (kind) {
        0 -> {
            val item = value as CarwashLocationEntity
            statement.c0(1, item.id)
            statement.j(item.longitude, 2)
            statement.j(item.latitude, 3)
            val converters = (owner as CarwashLocationDao).converters
            // products is stored as JSON text, which readCarwashLocation parses back and
            // buildCarwashQuery matches with LIKE.
            statement.c0(4, FeatureAdapter.toJsonString(item.products))
        }
        1 -> {
            val item = value as ZalriVanEntity
            statement.c0(1, item.id)
            statement.c0(2, item.accessType)
            statement.c0(3, item.country)
            // Booleans are stored as 1 or 0; buildChargingQuery filters on fastCharge = 1.
            statement.o(4, if (item.affiliated) 1L else 0L)
            statement.j(item.longitude, 5)
            statement.j(item.latitude, 6)
            statement.o(7, if (item.fastCharge) 1L else 0L)
            val converters = (owner as ZalriVanDao).converters
            // connectors is stored as JSON text, so buildChargingQuery can match plug types as
            // substrings.
            statement.c0(8, FeatureAdapter.toJsonString(item.connectors))
        }
        2 -> {
            val item = value as FuelingLocationEntity
            statement.c0(1, item.id)
            statement.j(item.longitude, 2)
            statement.j(item.latitude, 3)
            val converters = (owner as FuelingLocationDao).converters
            // products is JSON text, matched as a substring when buildFuelingQuery filters by
            // default product.
            statement.c0(4, FeatureAdapter.toJsonString(item.products))
            statement.c0(5, item.name)
            statement.o(6, if (item.affiliated) 1L else 0L)
            // card is stored as given and compared with 'BENELUX' in buildFuelingQuery.
            statement.c0(7, item.card)
        }
        3 -> {
            val item = value as ParkingZoneEntity
            statement.c0(1, item.areaId)
            statement.c0(2, item.name)
            val converters = (owner as CostIndicationLoader).cache
            // Serializes the multipolygon list to a JSON string
            val writer = StringWriter()
            val factory = O4.b_2()
            val context: IOContext = factory.b(factory.a(writer), false)
            val generator = WriterBasedJsonGenerator(context, factory.e, factory.k, writer)
            val separator: SerializableString = factory.j
            if (separator !== O4.b_2.w) {
                generator.setRootValueSeparator(separator)
            }
            // use closes the generator even if writing throws, and closing flushes its buffered
            // JSON into writer before toString reads it.
            generator.use { ParkingStopService.writeMultiPolygonList(it, item.multiPolygonList) }
            writer.close()
            val string = writer.toString()
            statement.c0(3, string)
            statement.c0(4, item.jurisdictionName)
        }
        else -> {
            val item = value as SaveableLocation
            statement.c0(1, item.id)
            statement.c0(2, item.title)
            statement.c0(3, item.name)
            statement.c0(4, item.description)
            val converters = (owner as SavedLocationDeleter).cache
            // type is stored as its name string, not as a number.
            val string = item.type.name
            statement.c0(5, string)
            statement.j(item.longitude, 6)
            statement.j(item.latitude, 7)
            statement.o(8, if (item.isFavourite) 1L else 0L)
            // country is the only optional column in this branch.
            if (item.country == null) statement.k(9) else statement.c0(9, item.country)
        }
    }
}
