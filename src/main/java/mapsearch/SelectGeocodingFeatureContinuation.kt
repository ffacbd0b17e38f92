package mapsearch

import app.geocoding.GeocodingSearchFeature
import kotlinx.coroutines.CoroutineScope

/** Keeps a chosen address in the search history (launched by SearchResultClickHandler). */
class SelectGeocodingFeatureContinuation(
    private val viewModel: MapSearchViewModel,
    private val feature: GeocodingSearchFeature,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onGeocodingSearchFeatureSelected(feature)
    }
}
