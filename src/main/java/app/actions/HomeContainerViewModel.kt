/*
 * Holds the home container state and starts three feeds in init, all in viewModelScope: the inbox
 * badge collector on the IO dispatcher, global error events routed through EventHandler, and
 * active parking transactions passed to ActiveTransactionsCollector. Error display goes through
 * showErrorTemporarily, which EventHandler calls back into.
 */
package app.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.ParkingTransactionRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.ErrorEvents
import app.licenseplate.GlobalError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeContainerViewModel(
    parkingTransactionRepository: ParkingTransactionRepository,
    encryptedPreferences: EncryptedPreferences
) : ViewModel() {
    /**
     * The state starts with zero badges, no transactions, no error and remind set to false.
     */
    val state = MutableStateFlow(HomeContainerState(0, emptyList(), null, false))

    init {
        viewModelScope.launch(Dispatchers.IO) {
            BadgeCollector(this@HomeContainerViewModel).invoke()
        }

        // onEach suspends collection until the handler returns, so each error event, including its
        // 200 ms delay, is settled before the next event is read.
        ErrorEvents.events
            .onEach { EventHandler(this, it).invoke() }
            .launchIn(viewModelScope)

        parkingTransactionRepository.activeTransactions
            .onEach { ActiveTransactionsCollector(this@HomeContainerViewModel).invoke(it) }
            .launchIn(viewModelScope)
    }

    // Clears the current error, waits briefly, then shows the new one.
    suspend fun showErrorTemporarily(error: GlobalError) {
        state.update { it.copy(globalError = null) }
        // For these 200 ms globalError stays null, so observers see the old error vanish before
        // the new one appears.
        delay(200)
        state.update { it.copy(globalError = error) }
    }

    fun clearGlobalError() {
        state.update { it.copy(globalError = null) }
    }
}
