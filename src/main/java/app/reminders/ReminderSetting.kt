package app.reminders

import account.model.NotificationEventType
import account.model.NotificationSetting

/** The parking events a reminder is set for. */
typealias ReminderType = NotificationEventType

/** The setting of [type] with its push notification turned on or off, and nothing else on. */
fun ReminderSetting(type: ReminderType, enabled: Boolean) =
    NotificationSetting(type, enabled, false, false, null, null)
