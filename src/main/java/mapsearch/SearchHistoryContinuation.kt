package mapsearch

import app.geocoding.PlaceSearchResult
import kotlinx.coroutines.CoroutineScope

/** Keeps a history entry that was chosen again as the newest one (launched by SearchResultClickHandler). */
class SearchHistoryContinuation(
    private val viewModel: MapSearchViewModel,
    private val item: PlaceSearchResult,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.searchRepository.addToSearchHistory(item)
    }
}
