/*
 * Returns one repository page's entities, discarding the paired total count.
 */
package app.fuel

internal suspend fun fetchPage(repository: FuelPriceRepository, date: String, limit: Int, offset: Int): List<FuelingLocationEntity> {
    return repository.fetchPage(date, limit, offset).first
}
