package app.products

import account.model.Product
import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The user's connected products, kept in step with the user repository; picked products are
 * disconnected one at a time, the first failure showing the error dialog.
 */
class ProductsViewModel(
    val userRepository: UserRepository,
    val analytics: AnalyticsEventManager,
) : ViewModel() {
    private val state = mutableStateOf(ProductsState(false, emptyList(), false, false, false))

    /** The products picked for disconnecting. */
    val selectedProducts = mutableStateListOf<Product>()

    init {
        userRepository.events.onEach { user ->
            val items = user?.products.orEmpty()
            selectedProducts.retainAll(items)
            setState(getState().copy(items = items, hasSelection = selectedProducts.isNotEmpty(), allSelected = allSelected(items)))
        }.launchIn(viewModelScope)
    }

    fun getState(): ProductsState = state.value

    fun currentState(): ProductsState = state.value

    fun setState(value: ProductsState) {
        state.value = value.copy(allSelected = allSelected(value.items))
    }

    private fun allSelected(items: List<Product>) = items.isNotEmpty() && selectedProducts.containsAll(items)

    /** Picks every product, or none once all are picked. */
    fun toggleSelectAll() {
        val items = getState().items
        if (allSelected(items)) selectedProducts.clear() else selectedProducts.addAll(items - selectedProducts.toSet())
        setState(getState().copy(hasSelection = selectedProducts.isNotEmpty()))
    }

    /** Disconnects the picked products (POST /iam/products/disconnect, by card number). */
    suspend fun disconnectSelected() {
        try {
            setState(getState().copy(isLoading = true))
            for (product in selectedProducts.toList()) {
                userRepository.completeAchievement(product.cardNumber)
                selectedProducts.remove(product)
            }
        } catch (e: Exception) {
            setState(getState().copy(showGeneralErrorDialog = true))
        } finally {
            setState(getState().copy(isLoading = false, hasSelection = selectedProducts.isNotEmpty()))
        }
    }
}
