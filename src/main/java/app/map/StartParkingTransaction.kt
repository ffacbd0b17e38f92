/*
 * Sends thumbs-up price feedback for the selected fueling location and records the request's
 * progress in the view model state. It logs an analytics event and marks the request as loading,
 * then needs both a price id and a location id to go on. For a logged-in user it calls
 * fetchFuelPrice, reloads the location's details and price, and stores success along with an
 * updated selection. If the user is not logged in, a dialog flag is set instead, and any other
 * exception is stored as an error result.
 */
package app.map

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger
import app.licenseplate.ErrorResult
import app.licenseplate.ParkingListLoading as LoadingResult
import app.licenseplate.ParkingListLoaded
import app.logging.ui.MapStyle as PriceCheckState
import kotlinx.coroutines.CoroutineScope

class StartParkingTransaction(
    val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AnalyticsLogger.logEvent(viewModel.analyticsEventManager, AnalyticsEvent.FEEDBACK_SEND_BUTTON)
        val productId = viewModel.state.selectedFuelingLocation?.defaultProductId
        val locationId = viewModel.state.selectedFuelingLocation?.fuelingLocationDetails?.id
        viewModel.setState(viewModel.state.copy(priceFeedbackThumbsUpRequestStatus = LoadingResult))
        // Prefers the known price, else the price of the selected product at this location
        val priceId = viewModel.state.selectedFuelingLocation?.fuelingLocationPrice?.id
            ?: viewModel.state.selectedFuelingLocation?.fuelingLocationDetails?.products
                ?.firstOrNull { it.id == productId }
                ?.price
                ?.id
        // If either id is missing, the flow ends here with a generic error. For example, a
        // selection without details has no location id even when a price id exists.
        if (priceId == null || locationId == null) {
            viewModel.setState(viewModel.state.copy(priceFeedbackThumbsUpRequestStatus = ErrorResult(Exception())))
            return
        }
        try {
            if (!viewModel.authenticationRepository.isLoggedIn()) {
                // This exception is thrown only to reach the not-logged-in branch below, which
                // clears the request status instead of storing an error.
                throw MapLoadException()
            }
            viewModel.fuelingLocationRepository.fetchFuelPrice(priceId, true, null)
            val (fuelingLocationDetails, fuelingLocationPrice) =
                viewModel.fetchFuelingLocationDetails(locationId, productId.orEmpty())
            // The state is read after both network calls, so the final update starts from values
            // current at this point.
            val currentState = viewModel.state
            val success = ParkingListLoaded(Unit)
            val selectedFuelingLocation = viewModel.state.selectedFuelingLocation
            var updatedSelection: SelectedFuelingLocation? = null
            if (selectedFuelingLocation != null) {
                val withPrice = selectedFuelingLocation.copy(
                    fuelingLocationDetails = fuelingLocationDetails
                        ?: viewModel.state.selectedFuelingLocation?.fuelingLocationDetails,
                    fuelingLocationPrice = fuelingLocationPrice,
                )
                // If both lookups return null, the selection keeps its old details, gets a null
                // price, and its priceCheckState is left as it was. Otherwise priceCheckState is
                // recomputed from the new price, or set to NONE when only details came back.
                updatedSelection = if (fuelingLocationDetails == null && fuelingLocationPrice == null) {
                    withPrice
                } else {
                    withPrice.copy(
                        priceCheckState = if (fuelingLocationPrice != null) {
                            viewModel.getPriceStatus(fuelingLocationPrice)
                        } else {
                            PriceCheckState.NONE
                        },
                    )
                }
            }
            // If there was no selection beforehand, selectedFuelingLocation is written as null
            // while success is still reported.
            viewModel.setState(
                currentState.copy(
                    priceFeedbackShowSuccessDialog = true,
                    priceFeedbackThumbsUpRequestStatus = success,
                    selectedFuelingLocation = updatedSelection,
                ),
            )
        } catch (e: MapLoadException) {
            viewModel.setState(viewModel.state.copy(priceFeedbackThumbsUpRequestStatus = null, priceFeedbackShowNotLoggedInDialog = true))
        } catch (e: Exception) {
            viewModel.setState(viewModel.state.copy(priceFeedbackThumbsUpRequestStatus = ErrorResult(e)))
        }
    }
}
