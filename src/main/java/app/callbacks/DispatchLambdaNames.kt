package app.callbacks

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.dispatch2.SourceHolder
import app.dispatch2.ZalriVanDao
import app.meta.ComposeHelpers

// The names under which DispatchLambda's Room kinds reach the DAOs' members.

/** The insert adapter of charging_locations. */
val ZalriVanDao.chargingLocationsAdapter get() = insertAdapter

/** The insert adapter of geocoding_search_features. */
val SourceHolder.buffer get() = adapter

/** The function that binds a raw query's arguments. */
val RoomRawQuery.block get() = getBindingFunction()

/** Room's statement helper and the location tables' type converters, as the Room kinds call them. */
object RoomHelpers {
    fun columnIndexOrThrow(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    /** A JSON string list (connectors, products). */
    fun parseJsonArray(value: String): ArrayList<String> = ComposeHelpers.parseJsonStringList(value)

    /** A zone's multipolygon coordinates. */
    @Suppress("UNCHECKED_CAST")
    fun parseJsonArrayOfPolygons(value: String): List<List<List<List<Double>>>> =
        ComposeHelpers.parseJsonArray(value) as List<List<List<List<Double>>>>
}
