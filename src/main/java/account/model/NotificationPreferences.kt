package account.model

/**
 * Each setting may be null independently, so callers check every event separately.
 */
data class NotificationPreferences(
    val parkingStop: NotificationSetting?,
    val stopReminder: NotificationSetting?,
    val parkingReminder: NotificationSetting?,
    val suspectedDepartureFromActiveParking: NotificationSetting?,
    val paidParkingChanged: NotificationSetting?,
    val longTermParkingReminder: NotificationSetting?
)
