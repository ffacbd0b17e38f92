/*
 * Six nullable notification settings defaulting to null. Its serializer may omit null ones when
 * encoding and leaves absent keys null when decoding.
 */
package models.user

import kotlinx.serialization.Serializable

@Serializable(with = NotificationPreferencesDtoSerializer::class)
data class NotificationPreferencesDTO(
    val parkingStop: NotificationSettingDTO? = null,
    val stopReminder: NotificationSettingDTO? = null,
    val parkingReminder: NotificationSettingDTO? = null,
    val suspectedDepartureFromActiveParking: NotificationSettingDTO? = null,
    val paidParkingChanged: NotificationSettingDTO? = null,
    val longTermParkingReminder: NotificationSettingDTO? = null,
)
