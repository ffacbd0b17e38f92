package app.map

import app.repository.StoreItemsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadListCoroutine2(private val viewModel: MapViewModel) : suspend (List<*>) -> Unit {
    // Stores the list on the IO dispatcher, then refreshes the state on the main thread.
    override suspend fun invoke(transactionList: List<*>) {
        val repository = viewModel.repository
        withContext(Dispatchers.IO, StoreItemsTask(transactionList, repository))
        // withContext suspends until StoreItemsTask finishes, so the refresh never starts before
        // the list is stored.
        withContext(Dispatchers.Main, RefreshStateTask(viewModel))
    }
}
