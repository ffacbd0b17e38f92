/*
 * Wraps one captured string in a function value whose kind decides its body: string equality
 * tests, statements against the geocoding and parking tables keyed by that string, a string merge,
 * and semantics setters for Compose. Each database kind prepares a statement on the passed
 * connection, binds the string as parameter 1, steps it and closes it in finally, so the statement
 * is released even when a column lookup or read throws. Lookups by id return one entity or null,
 * the area query returns a list that may be empty, and the delete and semantics kinds return Unit.
 */
package app.charging.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.geocoding.GeocodingSearchFeature
import app.parking3.ParkingPointOfSaleLocationEntity
import com.mapbox.geojson.Point
import java.util.ArrayList

/**
 * One callable for several small bodies that all capture a single string;
 * [kind] selects which body runs.
 */
class PlaceQuery(
    val argument: String,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * p1 must match kind: a String for 0, 6, 7 and 8, an SQLiteConnection for 1 to 5, and a
     * SemanticsPropertyReceiver otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch that produces no result returns this one Unit.
        val unit = Unit
        when (kind) {
            // Kinds 0, 6 and 7 run the same test: true only for an exact, case-sensitive match
            // with argument.
            0 -> return (p1 as String) == argument
            1 -> {
                // Deletes every feature whose placeName equals argument; one step runs the delete,
                // and matching no rows is not an error.
                val stmt = (p1 as SQLiteConnection).prepare("DELETE FROM geocoding_search_features WHERE placeName = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return unit
            }

            2 -> {
                val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM geocoding_search_features WHERE geocoding_search_features.id = ?")
                try {
                    stmt.bindText(1, argument)
                    // Column indices are resolved by name before stepping; a missing column
                    // throws, and the finally block still closes the statement.
                    val idColumn = getColumnIndexOrThrow(stmt, "id")
                    val textColumn = getColumnIndexOrThrow(stmt, "text")
                    val placeNameColumn = getColumnIndexOrThrow(stmt, "placeName")
                    val longitudeColumn = getColumnIndexOrThrow(stmt, "longitude")
                    val latitudeColumn = getColumnIndexOrThrow(stmt, "latitude")
                    // Only the first row is read, so any further rows with the same id are
                    // ignored; no row gives null. Point.fromLngLat takes longitude first.
                    return if (stmt.step()) GeocodingSearchFeature(stmt.getText(idColumn), stmt.getText(textColumn), stmt.getText(placeNameColumn), Point.fromLngLat(stmt.getDouble(longitudeColumn), stmt.getDouble(latitudeColumn))) else null
                } finally {
                    stmt.close()
                }
            }

            3 -> {
                val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM parking_point_of_sale_locations WHERE parking_point_of_sale_locations.areaId = ?")
                try {
                    stmt.bindText(1, argument)
                    val idColumn = getColumnIndexOrThrow(stmt, "id")
                    val nameColumn = getColumnIndexOrThrow(stmt, "name")
                    val longitudeColumn = getColumnIndexOrThrow(stmt, "longitude")
                    val latitudeColumn = getColumnIndexOrThrow(stmt, "latitude")
                    val areaIdColumn = getColumnIndexOrThrow(stmt, "areaId")
                    return ArrayList<ParkingPointOfSaleLocationEntity>().apply {
                        // step returns false after the last row, which ends the loop; an area with
                        // no rows yields an empty list.
                        while (stmt.step()) {
                            add(ParkingPointOfSaleLocationEntity(stmt.getText(idColumn), stmt.getText(nameColumn), stmt.getDouble(longitudeColumn), stmt.getDouble(latitudeColumn), stmt.getText(areaIdColumn)))
                        }
                    }
                } finally {
                    stmt.close()
                }
            }

            4 -> {
                val stmt = (p1 as SQLiteConnection).prepare("SELECT * FROM parking_point_of_sale_locations WHERE parking_point_of_sale_locations.id = ?")
                try {
                    stmt.bindText(1, argument)
                    val idColumn = getColumnIndexOrThrow(stmt, "id")
                    val nameColumn = getColumnIndexOrThrow(stmt, "name")
                    val longitudeColumn = getColumnIndexOrThrow(stmt, "longitude")
                    val latitudeColumn = getColumnIndexOrThrow(stmt, "latitude")
                    val areaIdColumn = getColumnIndexOrThrow(stmt, "areaId")
                    // As in kind 2, only the first matching row becomes an entity, and no match
                    // gives null.
                    return if (stmt.step()) ParkingPointOfSaleLocationEntity(stmt.getText(idColumn), stmt.getText(nameColumn), stmt.getDouble(longitudeColumn), stmt.getDouble(latitudeColumn), stmt.getText(areaIdColumn)) else null
                } finally {
                    stmt.close()
                }
            }

            5 -> {
                // Removes all search results for the location id held in argument.
                val stmt = (p1 as SQLiteConnection).prepare("DELETE FROM place_search_results WHERE locationId = ?")
                try {
                    stmt.bindText(1, argument)
                    stmt.step()
                } finally {
                    stmt.close()
                }
                return unit
            }

            6 -> return (p1 as String) == argument
            7 -> return (p1 as String) == argument
            8 -> {
                val current = argument
                val s = p1 as String
                // When E0 holds for s, the longer string is kept and s wins ties. For example,
                // "abc" against argument "ab" gives "abc". Otherwise s is appended (d2.a_2, the
                // outlined string concatenations, as its h builds "index: " + index + ...).
                return if (s.isBlank()) {
                    // For argument "ab": three spaces are blank and not shorter, so they are
                    // returned; an empty string is blank but shorter, so "ab" is kept; "x" is not
                    // blank and gives "abx".
                    if (s.length >= current.length) s else current
                } else current + s
            }

            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kinds 9 and 13 run the same two calls in the same order.
                T0.s_2.f(receiver)
                T0.s_2.e(receiver, argument)
                return unit
            }

            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kinds 10 and 11 have identical bodies.
                T0.s_2.j(receiver, androidx.compose.ui.text.AnnotatedString(argument))
                T0.s_2.h(receiver, 0)
                return unit
            }

            11 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.j(receiver, androidx.compose.ui.text.AnnotatedString(argument))
                T0.s_2.h(receiver, 0)
                return unit
            }

            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kinds 12 and 14 make the same single call.
                T0.s_2.g(receiver, argument)
                return unit
            }

            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.f(receiver)
                T0.s_2.e(receiver, argument)
                return unit
            }

            14 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.g(receiver, argument)
                return unit
            }

            15 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.e(receiver, argument)
                T0.s_2.h(receiver, 5)
                return unit
            }

            16 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.g(receiver, argument)
                T0.s_2.l(receiver, 0.0f)
                return unit
            }

            17 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.h(receiver, 3)
                T0.s_2.e(receiver, argument)
                return unit
            }

            18 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.k(receiver)
                T0.s_2.e(receiver, argument)
                return unit
            }

            19 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kinds 19 and 20 make the same single call.
                T0.s_2.e(receiver, argument)
                return unit
            }

            20 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                T0.s_2.e(receiver, argument)
                return unit
            }

            else -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Every kind above 20 or below 0 marks the node with the Error semantics property,
                // using argument as its description.
                val t = SemanticsProperties.Error
                (receiver as SemanticsConfiguration).set(t, argument)
                return unit
            }
        }
    }
}
