/*
 * Turns one settings control callback into an update of one reminder setting plus an analytics
 * event. Each instance is fixed to an index at construction. invoke reads the presenter's current
 * state at call time, copies the chosen setting with one field changed and passes it to
 * updateSetting. It then logs a named custom event, passing the Notificare events module along.
 * Indices 6 and 7 expect a Result that carries a minute count, and every other index expects a
 * Boolean.
 */
package app.reminders

import analytics.AnalyticsEvent
import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Implementing (Any) -> Unit lets an instance be passed wherever a listener of that function type
 * is expected. Indices 0 to 9 map to specific fields, and any other value falls to the else
 * branch.
 */
class ReminderToggleHandler(
    private val presenter: ReminderWarningHandler,
    private val index: Int
) : (Any) -> Unit {

    /**
     * A value of the wrong type makes the cast throw ClassCastException before any update or
     * event. A null setting skips updateSetting, but the Boolean branches still log their event.
     */
    override fun invoke(value: Any) {
        when (index) {
            // Index 0 is the push flag of stopReminder, and index 1 is the SMS flag of the same
            // setting.
            0 -> {
                val enabled = value as Boolean
                presenter.state.stopReminder?.let { warning ->
                    presenter.updateSetting(warning.copy(pushEnabled = enabled))
                }
                // Boolean toggles send their properties through eventProperties, while the Result
                // branches build a plain map under minutes.
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PARKING_ACTION_SCHEDULED_STOP_PUSH_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_parking_action_scheduled_stop_push_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            1 -> {
                val enabled = value as Boolean
                presenter.state.stopReminder?.let { warning ->
                    presenter.updateSetting(warning.copy(smsEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PARKING_ACTION_SCHEDULED_STOP_SMS_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_parking_action_scheduled_stop_sms_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            // Indices 0, 1 and 7 edit stopReminder and log scheduled_stop events. Indices 2 and 3
            // edit parkingStop, push first and then SMS.
            2 -> {
                val enabled = value as Boolean
                presenter.state.parkingStop?.let { warning ->
                    presenter.updateSetting(warning.copy(pushEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PARKING_ACTION_STOP_PUSH_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_parking_action_stop_push_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            3 -> {
                val enabled = value as Boolean
                presenter.state.parkingStop?.let { warning ->
                    presenter.updateSetting(warning.copy(smsEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PARKING_ACTION_STOP_SMS_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_parking_action_stop_sms_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            // Indices 4 and 5 are the only branches for their settings: paidParkingChanged gets
            // only a push toggle here, and longTermParkingReminder only an email toggle.
            4 -> {
                val enabled = value as Boolean
                presenter.state.paidParkingChanged?.let { warning ->
                    presenter.updateSetting(warning.copy(pushEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PAID_PARKING_PUSH_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_paid_parking_push_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            5 -> {
                val enabled = value as Boolean
                presenter.state.longTermParkingReminder?.let { warning ->
                    presenter.updateSetting(warning.copy(emailEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_LONG_TERM_PARKING_EMAIL_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_long_term_parking_email_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            6 -> {
                val result = value as Result
                // A Result that is not a SuccessResult is ignored entirely, with no update and no
                // event. On success the number is truncated to Int, so 30.9 becomes 30, and that
                // same value goes into the minutes property.
                if (result is SuccessResult) {
                    val quantity = (result.value as Number).toInt()
                    presenter.state.parkingReminder?.let { warning ->
                        presenter.updateSetting(warning.copy(quantity = quantity))
                    }
                    presenter.analytics.logCustomEvent(
                        AnalyticsEvent.REMINDERS_ACTIVE_PARKING_ACTION_TIME_INTERVAL_APPLY_BUTTON,
                        NotificareEventsModuleImpl,
                        "reminders_active_parking_action_time_interval_apply_click",
                        mapOf("minutes" to quantity)
                    )
                }
            }

            // Index 7 sets stopReminder's quantity and logs the time-in-advance event. Index 6
            // sets parkingReminder's quantity and logs the time-interval event instead.
            7 -> {
                val result = value as Result
                if (result is SuccessResult) {
                    val quantity = (result.value as Number).toInt()
                    presenter.state.stopReminder?.let { warning ->
                        presenter.updateSetting(warning.copy(quantity = quantity))
                    }
                    presenter.analytics.logCustomEvent(
                        AnalyticsEvent.REMINDERS_PARKING_ACTION_SCHEDULED_STOP_TIME_IN_ADVANCE_APPLY_BUTTON,
                        NotificareEventsModuleImpl,
                        "reminders_parking_action_scheduled_stop_time_in_advance_apply_click",
                        mapOf("minutes" to quantity)
                    )
                }
            }

            // Index 8 and the else branch are the push and SMS toggles of parkingReminder, the
            // same setting whose quantity index 6 changes.
            8 -> {
                val enabled = value as Boolean
                presenter.state.parkingReminder?.let { warning ->
                    presenter.updateSetting(warning.copy(pushEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_ACTIVE_PARKING_ACTION_PUSH_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_active_parking_action_push_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            // Index 9 is the only toggle for suspectedDepartureFromActiveParking.
            9 -> {
                val enabled = value as Boolean
                presenter.state.suspectedDepartureFromActiveParking?.let { warning ->
                    presenter.updateSetting(warning.copy(pushEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_PARKING_SUSPECTED_DEPARTURE_FROM_ACTIVE_PUSH_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_parking_suspected_departure_from_active_push_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }

            else -> {
                // Index 10 and any index outside 0 to 9 land here and are handled as the
                // parkingReminder SMS toggle.
                val enabled = value as Boolean
                presenter.state.parkingReminder?.let { warning ->
                    presenter.updateSetting(warning.copy(smsEnabled = enabled))
                }
                presenter.analytics.logCustomEvent(
                    AnalyticsEvent.REMINDERS_ACTIVE_PARKING_ACTION_SMS_SETTING_BUTTON,
                    NotificareEventsModuleImpl,
                    "reminders_active_parking_action_sms_setting_click",
                    presenter.analytics.eventProperties("enabled", enabled)
                )
            }
        }
    }
}
