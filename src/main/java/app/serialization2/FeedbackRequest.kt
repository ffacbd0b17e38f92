package app.serialization2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of POST https://gateway.example/feedback: the place it is about (null for general
 * feedback), the subject in lower case, the user's text and the kind of place in capitals.
 */
@Serializable
data class FeedbackRequest(
    @SerialName("location_id")
    val locationId: String?,
    val subject: String,
    val content: String,
    val type: String,
)

typealias FeedbackPayload = FeedbackRequest
