package app.service

import app.errors.mapException
import app.feedback2.FeedbackItem
import app.feedback2.ItemType
import feedback2.FeedbackSender
import app.serialization2.FeedbackRequest
import serialization.internal.DispatchLambda
import timber.log.Timber

class ServiceRequestSender(val api: FeedbackSender) {

    /**
     * Sends a feedback request to the API.
     *
     * The method maps a [FeedbackItem] model to a [FeedbackRequest]
     * and performs the network call through [FeedbackSender.send].
     *
     * Any [Exception] is logged and rethrown as the error returned by [mapException].
     *
     * @param item Feedback entity from UI layer.
     * @param anonymous Whether the request goes out without the user's token.
     */
    suspend fun sendRequest(
        item: FeedbackItem,
        anonymous: Boolean
    ) {
        // Building the request is inside the try, so any exception it throws is also logged and
        // mapped.
        try {
            // The subject goes out as its enum name in lower case.
            val request = FeedbackRequest(
                item.locationId,
                item.selectedSubject.name.lowercase(),
                item.content,
                when (item.type) {
                    // Both charging item types share one request value.
                    ItemType.CHARGING_LOCATIONS,
                    ItemType.CHARGING_PRICE -> "CHARGING"

                    ItemType.FUELING_LOCATIONS -> "FUELING"
                    ItemType.PARKING_ZONES -> "PARKING"
                    // The value has no underscore, unlike the enum name.
                    ItemType.CARWASH_LOCATIONS -> "CARWASH"
                    // This `when` is an argument, so it must cover every ItemType and a new entry
                    // fails to compile until it is mapped.
                    ItemType.GENERAL -> "GENERAL"
                }
            )

            api.send(request, anonymous)

        } catch (e: Exception) {
            Timber.e(e)
            throw mapException(e, DispatchLambda(15))
        }
    }

    /** Sends [feedback] as the user's, or without the user's token when [isAnonymous]. */
    suspend fun sendFeedback(feedback: FeedbackItem, isAnonymous: Boolean) = sendRequest(feedback, isAnonymous)
}
