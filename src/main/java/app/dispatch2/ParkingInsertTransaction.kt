/*
 * Runs one bulk insert on the given connection through the CostIndicationLoader: loadCallback for
 * kind 0, clearCallback for any other kind.
 */
package app.dispatch2

import androidx.sqlite.SQLiteConnection

class ParkingInsertTransaction(val dao: CostIndicationLoader, val items: List<*>, val kind: Int) :
    (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) = when (kind) {
        0 -> {
            dao.loadCallback.insert(connection, items)
            Unit
        }
        else -> {
            dao.clearCallback.insert(connection, items)
            Unit
        }
    }
}
