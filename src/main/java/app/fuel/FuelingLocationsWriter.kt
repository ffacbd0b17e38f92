/*
 * Inserts a batch through the DAO's plain insert, not insert-or-update.
 */
package app.fuel

suspend fun FuelPriceRepository.FuelingLocationsWriter(
    batch: List<FuelingLocationEntity>,
    repository: FuelPriceRepository,
) {
    val dao: FuelLocationDao = repository.fuelDao
    dao.insertAllFuelingRoomLocation(batch)
}
