package app.connect

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The connect button's coroutine, as ActionDispatcher launches it: connects the entered product. */
class SyncRepository(private val viewModel: ProductSwitchViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connectProduct()
}
