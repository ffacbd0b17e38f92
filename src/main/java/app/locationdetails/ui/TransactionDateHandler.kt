/*
 * Provides callbacks that set a parking transaction's scheduled stop time and confirm stopping a
 * transaction, both forwarding to the map view model.
 */
package app.locationdetails.ui

import androidx.lifecycle.viewModelScope
import app.map.MapViewModel
import app.map.endParkingTransaction
import app.parking4.ParkingTransaction
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionDateHandler(private val viewModel: MapViewModel) : Function2<ParkingTransaction?, ZonedDateTime, Unit> {
    override fun invoke(transaction: ParkingTransaction?, date: ZonedDateTime) {
        viewModel.setScheduledStop(transaction, date)
    }
}

class StopParkingTransactionHandler(private val viewModel: MapViewModel) : Function2<String, Boolean, Unit> {
    override fun invoke(transactionId: String, isConfirmed: Boolean) {
        // Clears the stop confirmation synchronously, before the end request starts on the main
        // dispatcher, so the confirmation state is reset however that request turns out.
        viewModel.updateState { it.copy(stopParkingConfirmation = null) }
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.endParkingTransaction(transactionId, isConfirmed)
        }
    }
}
