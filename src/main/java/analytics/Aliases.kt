/*
 * Extra names for the analytics event and the event callback type.
 */
package analytics

typealias AnalyticsEevent = AnalyticsEvent

typealias AnalyticsEventCallback = NotificareCallback

typealias EventLogCallback = NotificareCallback
