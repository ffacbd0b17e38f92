package app.dispatch2

import androidx.collection.ArrayMap
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import app.fueling.FuelingLocationEntity
import app.fueling.FuelingLocationWithProductPriceEntity
import app.fueling.FuelingProductPriceEntity
import app.meta.ComposeHelpers

/**
 * Runs a map query built by a DAO ([sql], bound by [query]) and reads its rows: [kind] 0 carwash
 * rows through a [CarwashLocationDao], 2 fueling rows with their product prices through a
 * [FuelingLocationDao].
 */
class RawQueryLambda<T>(val sql: String, val query: RoomRawQuery, val dao: Any, val kind: Int) :
    (SQLiteConnection) -> List<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(connection: SQLiteConnection): List<T> {
        val statement = connection.prepare(sql)
        try {
            query.getBindingFunction().invoke(statement)
            if (kind == 0) {
                val rows = ArrayList<Any>()
                while (statement.step()) rows.add((dao as CarwashLocationDao).readCarwashLocation(statement))
                return rows as List<T>
            }
            // The prices of every location are read in one pass after the ids are known.
            val prices = ArrayMap<String, MutableList<FuelingProductPriceEntity>>()
            val locations = ArrayList<FuelingLocationEntity>()
            while (statement.step()) {
                val location = FuelingLocationEntity(
                    statement.getText(0),
                    statement.getDouble(1),
                    statement.getDouble(2),
                    ComposeHelpers.parseJsonStringList(statement.getText(3)),
                    statement.getText(4),
                    statement.getLong(5) != 0L,
                    statement.getText(6),
                )
                locations.add(location)
                prices.getOrPut(location.id) { ArrayList() }
            }
            (dao as FuelingLocationDao).fillFuelingProducts(connection, prices)
            return locations.map { FuelingLocationWithProductPriceEntity(it, prices.getValue(it.id)) } as List<T>
        } finally {
            statement.close()
        }
    }
}
