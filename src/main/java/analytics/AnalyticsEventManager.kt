package analytics

import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Sends the app's analytics events to Notificare's event log. A plain event goes under its name
 * in lower case, with a trailing "_button" logged as "_click", as the custom events are named.
 */
class AnalyticsEventManager {

    fun logEvent(event: AnalyticsEvent) {
        val name = event.name.lowercase()
        logCustomEvent(event, NotificareEventsModuleImpl, if (name.endsWith("_button")) name.removeSuffix("_button") + "_click" else name, null)
    }

    fun log(event: AnalyticsEvent) = logEvent(event)

    fun track(event: AnalyticsEvent) = logEvent(event)

    fun trackEvent(event: AnalyticsEvent) = logEvent(event)

    fun logCustomEvent(consent: AnalyticsEvent, name: String, extra: Map<String, Any?>?) =
        logCustomEvent(consent, NotificareEventsModuleImpl, name, extra)

    fun logCustomEvent(event: AnalyticsEvent, module: NotificareEventsModuleImpl, name: String, data: Map<String, Any?>?) {
        module.logCustom(name, data, NotificareCallback(event))
    }

    fun eventProperties(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
