/*
 * Turns carwash location rows into entities and builds the raw SQL that selects carwash locations
 * inside a map viewport. readCarwashLocation looks up each column by name on a statement that is
 * already on a row. buildCarwashQuery turns the viewport bounds and the product filter into one
 * query. The insert adapter is a LocationInsertionAdapter of kind 0, and that kind casts its owner
 * back to this class.
 */
package app.dispatch2

import app.filter.CarwashLocationFilter
import carwash.CarwashLocationEntity
import com.mapbox.maps.CoordinateBounds
import app.meta.ComposeHelpers as FeatureAdapter
import androidx.room.RoomDatabase
import F2.*
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

class CarwashLocationDao(val database: RoomDatabase)  {
    
    val converters = FeatureAdapter(15)

    /**
     * Passing this is required because kind 0 casts its owner to CarwashLocationDao when binding.
     */
    val insertAdapter = LocationInsertionAdapter(0,this)

    fun readCarwashLocation(statement: SQLiteStatement): CarwashLocationEntity {
        val idIndex = getColumnIndex(statement, "id")
        val longitudeIndex = getColumnIndex(statement, "longitude")
        val latitudeIndex = getColumnIndex(statement, "latitude")
        val productsIndex = getColumnIndex(statement, "products")
        // id and products are required, so error throws IllegalStateException when either column
        // is absent from the result. Missing coordinate columns fall back to 0.0 instead.
        val id = if (idIndex != -1) {
            statement.w(idIndex)
        } else {
            error("Missing value for a NON-NULL column 'id', found NULL value instead.")
        }
        val longitude = if (longitudeIndex != -1) {
            statement.getDouble(longitudeIndex)
        } else {
            0.0
        }
        val latitude = if (latitudeIndex != -1) {
            statement.getDouble(latitudeIndex)
        } else {
            0.0
        }
        val products = if (productsIndex != -1) {
            val _tmp = statement.w(productsIndex)
            // The column holds the JSON text written by LocationInsertionAdapter kind 0 through
            // toJsonString, parsed back into a list here.
            FeatureAdapter.parseJsonStringList(_tmp)
        } else {
            error("Missing value for a NON-NULL column 'products', found NULL value instead.")
        }
        return CarwashLocationEntity(id, longitude, latitude, products)
    }
    
    fun buildCarwashQuery(bounds: CoordinateBounds, filter: CarwashLocationFilter): SimpleSQLiteQuery {
        val minLat = bounds.southwest.latitude()
        val minLon = bounds.southwest.longitude()
        val maxLat = bounds.northeast.latitude()
        val maxLon = bounds.northeast.longitude()
        val sb = java.lang.StringBuilder("SELECT * FROM carwash_locations WHERE")
        // BETWEEN includes both ends. For example, southwest (4.0, 52.0) and northeast (5.0, 53.0)
        // give "longitude BETWEEN 4.0 AND 5.0 AND latitude BETWEEN 52.0 AND 53.0".
        sb.append(" longitude BETWEEN $minLon AND $maxLon AND latitude BETWEEN $minLat AND $maxLat")

        val productIds = filter.products

        // An empty product list adds no condition, so every location inside the bounds matches.
        if (productIds.isNotEmpty()) {
            sb.append(" AND")
            // The ORs are wrapped in parentheses so they group under the AND. For example,
            // ["a","b"] appends " AND (products LIKE '%a%' OR products LIKE '%b%')". Doubling
            // single quotes keeps each literal closed.
            productIds.forEachIndexed { index, product ->
                sb.append(if (index == 0) " (" else " OR ")
                sb.append("products LIKE '%${product.replace("'", "''")}%'")
            }
            sb.append(")")
        }

        return SimpleSQLiteQuery(sb.toString())
    }

}
