/*
 * Serializable validation error response with its list of field-level validation errors.
 */
package app.network.error

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorResponseDTO(
    val reason: String,
    val message: String,
    val errors: List<ValidationErrorDTO>,
)
