/*
 * Run with an SQLiteConnection, it returns every stored point of sale whose longitude and latitude
 * both fall inside the given box, with the bounds included because BETWEEN is inclusive.
 */
package app.dispatch2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.parking3.ParkingPointOfSaleLocationEntity

class PointOfSaleBoundsQuery(
    val minLongitude: Double,
    val maxLongitude: Double,
    val minLatitude: Double,
    val maxLatitude: Double,
) : (Any?) -> Any {
    override fun invoke(connection: Any?): Any {
        val stmt = (connection as SQLiteConnection).prepare("SELECT * FROM parking_point_of_sale_locations WHERE longitude BETWEEN ? AND ? AND latitude BETWEEN ? AND ?")
        try {
            // The bind order must match the placeholders: minimum then maximum longitude, then
            // minimum then maximum latitude. If a minimum exceeds its maximum, BETWEEN matches no
            // row and the result is empty.
            stmt.bindDouble(1, minLongitude)
            stmt.bindDouble(2, maxLongitude)
            stmt.bindDouble(3, minLatitude)
            stmt.bindDouble(4, maxLatitude)
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws before any row is read.
            val columnIndexOrThrow = getColumnIndexOrThrow(stmt, "id")
            val columnIndexOrThrow2 = getColumnIndexOrThrow(stmt, "name")
            val columnIndexOrThrow3 = getColumnIndexOrThrow(stmt, "longitude")
            val columnIndexOrThrow4 = getColumnIndexOrThrow(stmt, "latitude")
            val columnIndexOrThrow5 = getColumnIndexOrThrow(stmt, "areaId")
            val destination = ArrayList<ParkingPointOfSaleLocationEntity>()
            while (stmt.step()) {
                val message = stmt.getText(columnIndexOrThrow)
                val message2 = stmt.getText(columnIndexOrThrow2)
                val message3 = stmt.getDouble(columnIndexOrThrow3)
                val message4 = stmt.getDouble(columnIndexOrThrow4)
                val message5 = stmt.getText(columnIndexOrThrow5)
                
                destination.add(
                 ParkingPointOfSaleLocationEntity(
                    longitude = message3,
                    latitude = message4,
                    id = message,
                    name = message2,
                    areaId = message5,
                ))
            }
            // Returns an empty list rather than null when no row matches; the statement is closed
            // on both success and failure.
            return destination
        } finally {
            stmt.close()
        }
    }
}
