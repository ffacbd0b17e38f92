package app.map

import app.db.FeatureQueryBlock
import app.features.FeatureEntity
import app.parking4.ParkingTransaction
import kotlinx.coroutines.CoroutineScope

class FeatureLookupCoroutine(private val viewModel: MapViewModel,
private val transaction: ParkingTransaction) : suspend (CoroutineScope) -> Unit {
    // Looks the feature up by location id, falls back to the first feature of the zone.
    override suspend fun invoke(scope: CoroutineScope) {
        val featureRepository = viewModel.featureRepository
        val entity = featureRepository.findById(transaction.location.id)
        val feature = if (entity != null) {
            entity.toFeature()
        } else {
            val dao = featureRepository.dao
            // This zone query runs only when findById returns null.
            val entities = yf.c_2.K(FeatureQueryBlock(transaction.zone.id, 3), dao.database, true, false) as List<*>
            (entities.firstOrNull() as FeatureEntity?)?.toFeature()
        }
        if (feature != null) {
            viewModel.selectFeature(feature)
        } else {
            // Reached when neither the location id nor the zone yields a feature.
            viewModel.showFeatureNotFound(true)
        }
    }
}
