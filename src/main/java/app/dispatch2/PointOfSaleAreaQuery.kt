package app.dispatch2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.parking3.ParkingPointOfSaleLocationEntity

/**
 * The points of sale of one parking area (kind 3 of the lowered app/charging/ui/PlaceQuery.kt, in
 * source form, as that multiplexer can't be built); an area without rows gives an empty list.
 */
class PointOfSaleAreaQuery(val areaId: String) : (Any?) -> Any {
    override fun invoke(connection: Any?): Any {
        val stmt = (connection as SQLiteConnection).prepare("SELECT * FROM parking_point_of_sale_locations WHERE parking_point_of_sale_locations.areaId = ?")
        try {
            stmt.bindText(1, areaId)
            val idColumn = getColumnIndexOrThrow(stmt, "id")
            val nameColumn = getColumnIndexOrThrow(stmt, "name")
            val longitudeColumn = getColumnIndexOrThrow(stmt, "longitude")
            val latitudeColumn = getColumnIndexOrThrow(stmt, "latitude")
            val areaIdColumn = getColumnIndexOrThrow(stmt, "areaId")
            return ArrayList<ParkingPointOfSaleLocationEntity>().apply {
                while (stmt.step()) {
                    add(ParkingPointOfSaleLocationEntity(stmt.getText(idColumn), stmt.getText(nameColumn), stmt.getDouble(longitudeColumn), stmt.getDouble(latitudeColumn), stmt.getText(areaIdColumn)))
                }
            }
        } finally {
            stmt.close()
        }
    }
}
