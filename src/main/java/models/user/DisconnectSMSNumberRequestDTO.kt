/*
 * Request body of an SMS number plus language and region, defaulting to nl and NL.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = DisconnectSmsNumberRequestDtoSerializer::class)
data class DisconnectSMSNumberRequestDTO(
    val smsNumber: String,
    val language: String = "nl",
    val region: String = "NL",
)
