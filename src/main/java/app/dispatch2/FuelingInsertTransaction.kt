package app.dispatch2

import F2.a_2

/**
 * kind 0 inserts locations, any other value price rows; items must hold the entity type that
 * adapter casts to.
 */
class FuelingInsertTransaction(val dao: FuelingLocationDao, val items: List<*>, val kind: Int) :
    (a_2) -> Unit {

    override fun invoke(connection: a_2) = when (kind) {
        0 -> {
            dao.locationInsertAdapter.g(connection, items)
            Unit
        }
        else -> {
            dao.priceInsertAdapter.g(connection, items)
            Unit
        }
    }
}
