/*
 * Holds one feedback entry with a location id, subject, texts and category, plus optional price
 * fields that default to null; encoding goes through FeedbackItemSerializer.
 */
package app.feedback2

import kotlinx.serialization.Serializable

@Serializable(with = FeedbackItemSerializer::class)
data class FeedbackItem(
    val locationId: String?,
    val selectedSubject: FeedbackSubject,
    val content: String,
    val name: String,
    val description: String,
    val type: FeedbackCategory,
    val priceId: String? = null,
    val price: Double? = null,
    val productName: String? = null
)
