package app.reminders

import account.model.NotificationSetting

/**
 * A null NotificationSetting makes ReminderToggleHandler skip updates to that setting while still
 * logging analytics.
 */
data class RemindersState(
    val isContentLoading: Boolean,

    val parkingReminder: NotificationSetting?,
    val stopReminder: NotificationSetting?,
    val parkingStop: NotificationSetting?,
    val suspectedDepartureFromActiveParking: NotificationSetting?,
    val paidParkingChanged: NotificationSetting?,
    val longTermParkingReminder: NotificationSetting?,

    val checkNotificationsPermission: Boolean,
    val checkActivityRecognitionPermission: Boolean,
    val hasPhoneNumber: Boolean,

    val showErrorDialog: Boolean
)
