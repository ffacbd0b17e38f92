/*
 * Groups one nullable notification setting per parking situation; @JvmField exposes each as a
 * public Java field instead of a getter.
 */
package account.model

data class NotificationPreferences(
    @JvmField val parkingStop: NotificationSetting?,
    @JvmField val stopReminder: NotificationSetting?,
    @JvmField val parkingReminder: NotificationSetting?,
    @JvmField val suspectedDepartureFromActiveParking: NotificationSetting?,
    @JvmField val paidParkingChanged: NotificationSetting?,
    @JvmField val longTermParkingReminder: NotificationSetting?
)
