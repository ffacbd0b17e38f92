/*
 * Loads analytics events once, when the view model is created, on the IO dispatcher and publishes
 * them to the UI through an observable ProductDTO state.
 */
package app.ui

import analytics.AnalyticsEventManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsViewModel(
    val analyticsEventManager: AnalyticsEventManager
) : ViewModel() {

    /**
     * Starts as an empty list with flag true, and the init coroutine replaces it exactly once with
     * flag false.
     */
    val uiState: MutableState<ProductDTO> = mutableStateOf(ProductDTO(emptyList(), true))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val events = analyticsEventManager.getEvents()
            uiState.value = ProductDTO(events, false)
        }
    }
}
