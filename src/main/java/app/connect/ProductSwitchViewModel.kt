/*
 * Holds the connect product switch screen state in a Compose mutable state and changes it only
 * through copy-and-replace via updateState. On creation it starts a silent customer reload and a
 * StartupLauncher coroutine that keeps the applied filters in step with the map filter store.
 * Selecting a product resets the card number and every card error flag, then logs an analytics
 * event. Dismissing runs ConnectDismissSuspend only when filters were updated, and always clears
 * navigateBack.
 */
package app.connect

import app.db.UserRepository
import app.db.reloadCustomer
import app.settings.FilterPreferences
import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductSwitchViewModel(
    val userRepository: UserRepository,
    val analyticsEventManager: AnalyticsEventManager,
    val mapFilterDataStore: FilterPreferences,
) : ViewModel() {
    /**
     * Backed by Compose state, so composables that read getUiState recompose whenever updateState
     * assigns a new value.
     */
    private val uiState = mutableStateOf(ConnectProductState())

    init {
        viewModelScope.launch {
            // Silent reload of customer details, if it fails do nothing
            runCatching {
                // runCatching swallows any failure, so a failed reload leaves the screen as it was
                // and raises no error dialog.
                userRepository.reloadCustomer()
            }
        }
        // The applied filters follow the map filter store (StartupLauncher's collectors).
        viewModelScope.launch(block = StartupLauncher(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun getUiState() = uiState.value

    fun dismissDialog() {
        // The check reads filtersUpdated before navigateBack is cleared below, so the launch
        // decision uses the state as it was when dismiss was called.
        if (getUiState().filtersUpdated) {
            viewModelScope.launch {
                ConnectDismissSuspend(this@ProductSwitchViewModel).run()
            }
        }
        updateState(getUiState().copy(navigateBack = null))
    }

    fun selectProduct(type: ConnectProductType) {
        // Switching product clears the typed card number and all three card errors, so no error
        // from the previous product carries over.
        updateState(
            getUiState().copy(
                connectProductType = type,
                cardNumber = "",
                showCardNumberEmptyError = false,
                showCardNumberInvalidError = false,
                showMismatchError = false,
            )
        )
        analyticsEventManager.logCustomEvent(
            consent = AnalyticsEvent.CONNECT_PRODUCT_PRODUCT_SWITCH,
            name = "connect_product_product_click",
            extra =
                mapOf(
                    "product" to
                        when (type) {
                            ConnectProductType.FUELING -> "fueling"
                            ConnectProductType.CHARGING -> "charging"
                        },
                ),
        )
    }

    fun updateState(state: ConnectProductState) {
        uiState.value = state
    }

    fun showError(exception: Exception) {
        updateState(getUiState().copy(showErrorDialog = exception))
    }
}
