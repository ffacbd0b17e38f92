package account.model

/**
 * The events a notification preference is kept for; [a] is the event's name in the user
 * service's requests and answers.
 */
enum class NotificationEventType(val a: String) {
    PARKING_STOP("parking_stop"),
    STOP_REMINDER("stop_reminder"),
    PARKING_REMINDER("parking_reminder"),
    SUSPECTED_DEPARTURE_FROM_ACTIVE_PARKING("suspected_departure_from_active_parking"),
    PAID_PARKING_CHANGED("paid_parking_changed"),
    LONG_TERM_PARKING_REMINDER("long_term_parking_reminder");

    companion object {
        /** The event of that name; null for a name the app doesn't know. */
        fun of(name: String): NotificationEventType? = entries.firstOrNull { it.a == name }
    }
}
