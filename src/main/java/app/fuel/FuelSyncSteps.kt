package app.fuel

import androidx.room.util.performSuspending
import app.dispatch2.FuelingInsertTransaction
import app.fueling.FuelingProductPriceEntity
import kotlinx.coroutines.CoroutineScope

/** The full fueling sync's first step: the bundled assets replace the stored locations. */
class SyncStationsStep(private val repository: FuelPriceRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.FuelingDataImporter(scope, repository)
}

/** The fueling sync's delta step: the locations changed since the stored day are fetched and stored. */
class SyncPricesStep(private val repository: FuelPriceRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.FuelingLocationsRefresher(scope, repository)
}

/** Writes one window of product prices into fueling_product_prices (insert or replace). */
class AuthenticationRepository(private val repository: FuelPriceRepository) :
    suspend (List<FuelingProductPriceEntity>) -> Unit {
    override suspend fun invoke(prices: List<FuelingProductPriceEntity>) {
        val dao = repository.fuelDao
        performSuspending(dao.database, false, true, FuelingInsertTransaction(dao, prices, 1))
    }
}
