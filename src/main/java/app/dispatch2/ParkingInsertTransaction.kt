package app.dispatch2

import F2.a_2

/**
 * kind 0 passes items to loadCallback, any other value to clearCallback; both get the same
 * connection.
 */
class ParkingInsertTransaction(val dao: CostIndicationLoader, val items: List<*>, val kind: Int) :
    (a_2) -> Unit {

    override fun invoke(connection: a_2) = when (kind) {
        0 -> {
            dao.loadCallback.g(connection, items)
            Unit
        }
        else -> {
            dao.clearCallback.g(connection, items)
            Unit
        }
    }
}
