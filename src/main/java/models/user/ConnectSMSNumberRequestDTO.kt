package models.user

import kotlinx.serialization.Serializable

/**
 * Uses the default plugin serializer; all three fields are required when decoding.
 */
@Serializable
data class ConnectSMSNumberRequestDTO(
    val smsNumber: String,
    val language: String,
    val region: String,
) {
    // Requests are always sent for the Dutch language and region.
    constructor(smsNumber: String) : this(smsNumber, "nl", "NL")
}
