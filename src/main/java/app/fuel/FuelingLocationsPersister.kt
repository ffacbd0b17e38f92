/*
 * Upserts a batch of fueling locations via the DAO's insert-or-update call.
 */
package app.fuel

internal suspend fun FuelPriceRepository.FuelingLocationsPersister(batch: List<FuelingLocationEntity>, repository: FuelPriceRepository) {
    val dao: FuelLocationDao = repository.fuelDao
    dao.insertOrUpdateFuelingRoomLocation(batch)
}
