/*
 * Says which channels (push, SMS, email) are on for one event type.
 */
package account.model

data class NotificationSetting (
    val eventType: NotificationEventType,
    val pushEnabled: Boolean,
    val smsEnabled: Boolean,
    val emailEnabled: Boolean,
    val quantity: Int?,
    val units: String?
)
