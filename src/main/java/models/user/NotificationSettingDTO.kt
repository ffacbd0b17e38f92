/*
 * Holds one event's push, SMS and email flags, plus an optional quantity and units that default to
 * null.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = NotificationSettingDtoSerializer::class)
data class NotificationSettingDTO(
    val event: String,
    val pushEnabled: Boolean,
    val smsEnabled: Boolean,
    val emailEnabled: Boolean,
    val quantity: Int? = null,
    val units: String? = null,
)
