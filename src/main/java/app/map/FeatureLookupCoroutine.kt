package app.map

import app.dispatch2.PointOfSaleAreaQuery
import app.fuel.compose.SharedUtils
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking4.ParkingTransaction
import kotlinx.coroutines.CoroutineScope

class FeatureLookupCoroutine(private val viewModel: MapViewModel,
private val transaction: ParkingTransaction) : suspend (CoroutineScope) -> Unit {
    // Looks the feature up by location id, falls back to the first feature of the zone.
    override suspend fun invoke(scope: CoroutineScope) {
        val featureRepository = viewModel.parkingRepository
        val entity = featureRepository.loadZone(transaction.pointOfSale.id)
        val feature = if (entity != null) {
            entity.toFeature()
        } else {
            val dao = featureRepository.pointOfSaleDao
            // This zone query runs only when findById returns null.
            val entities = SharedUtils.runInTransaction(PointOfSaleAreaQuery(transaction.area.id), dao.database, true, false) as List<*>
            (entities.firstOrNull() as ParkingPointOfSaleLocationEntity?)?.toFeature()
        }
        if (feature != null) {
            viewModel.onFeatureClick(feature)
        } else {
            // Reached when neither the location id nor the zone yields a feature.
            viewModel.showFeatureNotFound(true)
        }
    }
}
