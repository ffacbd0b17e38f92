package app.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.dispatch2.FuelingLocationDao
import app.fueling.FuelingLocationEntity
import app.meta.ComposeHelpers

/**
 * Every fueling_locations row, its products parsed from their JSON column ([kind] 7, the only one
 * the fuel repository takes). The same body is kind 7 of app/parking/LambdaAdapter.kt, a lowered
 * multiplexer that can't be built against the served libraries.
 */
class LocationFilter(val kind: Int, private val dao: FuelingLocationDao) : (SQLiteConnection) -> List<FuelingLocationEntity> {
    override fun invoke(connection: SQLiteConnection): List<FuelingLocationEntity> =
        connection.prepare("SELECT * FROM fueling_locations").use { stmt ->
            val id = getColumnIndexOrThrow(stmt, "id")
            val longitude = getColumnIndexOrThrow(stmt, "longitude")
            val latitude = getColumnIndexOrThrow(stmt, "latitude")
            val products = getColumnIndexOrThrow(stmt, "products")
            val name = getColumnIndexOrThrow(stmt, "name")
            val affiliated = getColumnIndexOrThrow(stmt, "affiliated")
            val card = getColumnIndexOrThrow(stmt, "card")
            val rows = ArrayList<FuelingLocationEntity>()
            while (stmt.step()) {
                rows.add(FuelingLocationEntity(
                    stmt.getText(id), stmt.getDouble(longitude), stmt.getDouble(latitude),
                    ComposeHelpers.parseJsonStringList(stmt.getText(products)), stmt.getText(name),
                    stmt.getLong(affiliated) != 0L, stmt.getText(card),
                ))
            }
            rows
        }
}
