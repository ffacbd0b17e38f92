/*
 * Submits the feedback form. It logs an analytics event and checks that an item exists and the
 * description is not blank. It then either sends a price correction through the fuel client or
 * posts the feedback item through the remote API. Each outcome is written back to the view model's
 * UI state as a flag, always by copying the current state so that earlier flags survive. Once the
 * try block is entered, the finally block always clears isLoading.
 */
package app.feedback

import analytics.AnalyticsEvent
import app.ui3.AnalyticsLogger
import app.map.MapLoadException
import app.feedbackapi.InvalidDescriptionException
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackSubject
import nl.qualadex.one.R
import timber.log.Timber

suspend fun FeedbackSubmitCoroutine(viewModel: FeedbackViewModel) {
    AnalyticsLogger.logEvent(viewModel.analyticsEventManager, AnalyticsEvent.FEEDBACK_SEND_BUTTON)
    // With no item there is nothing to send, so this shows the error dialog and stops before any
    // network call.
    if (!viewModel.isFeedbackItemInitialized) {
        Timber.d("FeedbackItem not initialized before sending.")
        viewModel.setUiState(
            viewModel.getUiState().copy(
                isLoading = false,
                showErrorDialog = true
            )
        )
        return
    }
    // An empty or whitespace-only description sets only the empty-description flag. isLoading is
    // not touched on this return.
    if (viewModel.getUiState().description.isBlank()) {
        viewModel.setUiState(
            viewModel.getUiState().copy(
                showDescriptionEmptyError = true
            )
        )
        return
    }
    try {
        // A logged-out user who picks the price-incorrect subject is sent to the not-logged-in
        // dialog through the MapLoadException handler below. This throw happens before isLoading
        // is set. Any other MapLoadException raised inside the try block lands in that handler
        // too.
        if (!viewModel.authenticationRepository.isLoggedIn() && viewModel.getFeedbackItem().selectedSubject.labelRes == R.string.feedback_option_price_incorrect) {
            throw MapLoadException()
        }

        viewModel.setUiState(
            viewModel.getUiState().copy(
                isLoading = true
            )
        )

        if (viewModel.getFeedbackItem().type == FeedbackCategory.FUELING_LOCATIONS && viewModel.getFeedbackItem().selectedSubject == FeedbackSubject.PRICE) {
            // A missing price ID falls through to the generic handler and shows the error dialog.
            val id = viewModel.getFeedbackItem().priceId
                ?: throw Exception("Missing price ID for price feedback")
            val rawInput = viewModel.getUiState().description.trim()
            val processedInput = rawInput.take(1)
            val payload = "$processedInput.${rawInput.substring(1)}"
            val response = viewModel.fuelClient.fetchFuelPrice(id, false, payload.toDouble())

            // The response's priceApproved flag picks which of the two price success dialogs is
            // shown.
            viewModel.setUiState(
                if (response.priceApproved) {
                    viewModel.getUiState().copy(
                        showSuccessDialogPriceApproved = true
                    )
                } else {
                    viewModel.getUiState().copy(
                        showSuccessDialogPricePending = true
                    )
                }
            )
        } else {
            // The free-text description is sent as the item's content.
            val finalItem = viewModel.getFeedbackItem().copy(
                content = viewModel.getUiState().description
            )

            // The anonymous checkbox decides whether the feedback is sent anonymously.
            viewModel.remoteApi.sendFeedback(
                feedback = finalItem,
                isAnonymous = viewModel.getUiState().isAnonymousCheckboxChecked
            )

            viewModel.setUiState(
                viewModel.getUiState().copy(
                    showSuccessDialog = true
                )
            )
        }
    } catch (e: MapLoadException) {
        viewModel.setUiState(
            viewModel.getUiState().copy(
                showNotLoggedInDialog = true
            )
        )
    } catch (e: InvalidDescriptionException) {
        // This handler must stay above the generic Exception catch, or a rejected description
        // would show the general error dialog instead.
        viewModel.setUiState(
            viewModel.getUiState().copy(
                showDescriptionInvalidError = true
            )
        )
    } catch (e: Exception) {
        viewModel.setUiState(
            viewModel.getUiState().copy(
                showErrorDialog = true
            )
        )
    } finally {
        // Runs after the success and error paths alike, so the loading flag never stays set after
        // an attempt.
        viewModel.setUiState(
            viewModel.getUiState().copy(
                isLoading = false
            )
        )
    }
}
