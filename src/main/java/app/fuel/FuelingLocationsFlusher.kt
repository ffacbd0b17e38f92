/*
 * Upserts one chunk of fueling locations through the repository's fuel DAO.
 */
package app.fuel

internal suspend fun FuelPriceRepository.FuelingLocationsFlusher(items: List<FuelingLocationEntity>, repository: FuelPriceRepository) {
    val dao: FuelLocationDao = repository.fuelDao
    dao.insertOrUpdateFuelingRoomLocation(items)
}
