/*
 * Serializable single validation error that names the field it concerns.
 */
package app.network.error

import kotlinx.serialization.Serializable

@Serializable
data class ValidationErrorDTO(
    val reason: String,
    val message: String,
    val field: String
)
