package mapsearch

import app.geocoding.PlaceSearchResult
import kotlinx.coroutines.CoroutineScope

/** Deletes a history entry from the map search (launched by MapSearchClickHandler). */
class DeleteSearchHistoryItemContinuation(
    private val viewModel: MapSearchViewModel,
    private val item: PlaceSearchResult,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteSearchHistoryItem(item)
    }
}
