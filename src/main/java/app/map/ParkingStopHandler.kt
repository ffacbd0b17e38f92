/*
 * Stops a parking transaction. It logs the stop tap, marks the transaction's message as loading,
 * syncs the transaction, and on success puts the returned transaction into the view model state.
 * Each failure type gets its own error display on the main dispatcher plus an error analytics
 * event. The finally block clears the loading flag whatever the outcome.
 */
package app.map

import app.auth.handleApiError
import app.coroutine.ParkingApiException
import app.error.FailureException
import app.settings.MessageState
import analytics.AnalyticsEvent
import app.parking4.ParkingTransaction
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParkingStopHandler(
    private val viewModel: MapViewModel,
    private val transaction: ParkingTransaction
) {

    suspend operator fun invoke() {
        try {
            AnalyticsLogger.logEvent(
                viewModel.analyticsEventManager,
                AnalyticsEvent.LOCATION_DETAILS_PARKING_STOP_BUTTON
            )


            viewModel.updateState(
                MessageState(
                    messageId = transaction.id,
                    loading = true,
                    0
                )
            )
            val stoppedTransaction = viewModel.parkingTransactionSync.syncTransaction(transaction)
            AnalyticsLogger.logEvent(
                viewModel.analyticsEventManager,
                AnalyticsEvent.LOCATION_DETAILS_PARKING_STOP_SUCCESS
            )
            // The copy is taken before the clear, so it keeps every other state field as it was at
            // this point.
            val b = viewModel.getState().copy(
                parkingTransaction = stoppedTransaction
            )
            // Clear the transaction first, then publish the stopped one
            viewModel.setState(
                viewModel.getState().copy(
                    parkingTransaction = null
                )
            )
            viewModel.setState(
                b
            )

        } catch (e: FailureException) {
            withContext(Dispatchers.Main) {
                viewModel.showFailure(e)
            }
            AnalyticsLogger.logEvent(
                viewModel.analyticsEventManager,
                AnalyticsEvent.LOCATION_DETAILS_PARKING_STOP_ERROR
            )
        } catch (e: ParkingApiException) {
            // API errors first go to the shared error handler, then are shown to the user.
            handleApiError(viewModel.apiErrorHandler)
            withContext(Dispatchers.Main) {
                viewModel.showApiError(e)
            }
            AnalyticsLogger.logEvent(
                viewModel.analyticsEventManager,
                AnalyticsEvent.LOCATION_DETAILS_PARKING_STOP_ERROR
            )
        } catch (e: Exception) {
            // Reached only for exceptions not caught by the two clauses above.
            withContext(Dispatchers.Main) {
                viewModel.showGenericError()
            }
            AnalyticsLogger.logEvent(
                viewModel.analyticsEventManager,
                AnalyticsEvent.LOCATION_DETAILS_PARKING_STOP_ERROR
            )
        } finally {
            // Runs after success and after every handled error, so the loading flag is reset in
            // each case.
            withContext(Dispatchers.Main) {
                showMessage(viewModel, transaction)
            }
        }
    }

    private suspend fun showMessage(
        viewModel: MapViewModel,
        transaction: ParkingTransaction
    ) {
        viewModel.updateState(
            MessageState(
                messageId = transaction.id,
                loading = false,
                0
            )
        )
    }
}
