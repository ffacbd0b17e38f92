/*
 * Serializable error response body carrying a reason and a message.
 */
package app.network.error

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDTO(
    val reason: String,
    val message: String,
)
