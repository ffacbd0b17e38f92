package models.user

import kotlinx.serialization.Serializable

/**
 * Serialized by ConnectSmsNumberRequestDtoSerializer; all three fields are required when decoding.
 */
@Serializable(with = ConnectSmsNumberRequestDtoSerializer::class)
data class ConnectSMSNumberRequestDTO(
    val smsNumber: String,
    val language: String,
    val region: String,
) {
    // Requests are always sent for the Dutch language and region.
    constructor(smsNumber: String) : this(smsNumber, "nl", "NL")
}
