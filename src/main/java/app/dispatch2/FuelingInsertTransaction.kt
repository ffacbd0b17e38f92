/*
 * Runs one bulk insert on the given connection: kind 0 goes through the DAO's location adapter,
 * and any other kind goes through its price adapter.
 */
package app.dispatch2

import androidx.sqlite.SQLiteConnection

class FuelingInsertTransaction(val dao: FuelingLocationDao, val items: List<*>, val kind: Int) :
    (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) = when (kind) {
        0 -> {
            dao.locationInsertAdapter.insert(connection, items)
            Unit
        }
        else -> {
            dao.priceInsertAdapter.insert(connection, items)
            Unit
        }
    }
}
