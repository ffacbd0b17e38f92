package app.dispatch2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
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
            return stmt.pointsOfSale()
        } finally {
            stmt.close()
        }
    }
}

/** The rows of a bound `SELECT * FROM parking_point_of_sale_locations` statement, as entities. */
fun SQLiteStatement.pointsOfSale(): ArrayList<ParkingPointOfSaleLocationEntity> {
    val idColumn = getColumnIndexOrThrow(this, "id")
    val nameColumn = getColumnIndexOrThrow(this, "name")
    val longitudeColumn = getColumnIndexOrThrow(this, "longitude")
    val latitudeColumn = getColumnIndexOrThrow(this, "latitude")
    val areaIdColumn = getColumnIndexOrThrow(this, "areaId")
    return ArrayList<ParkingPointOfSaleLocationEntity>().apply {
        while (step()) {
            add(ParkingPointOfSaleLocationEntity(getText(idColumn), getText(nameColumn), getDouble(longitudeColumn), getDouble(latitudeColumn), getText(areaIdColumn)))
        }
    }
}
