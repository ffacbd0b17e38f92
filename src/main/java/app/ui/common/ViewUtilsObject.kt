package app.ui.common

import analytics.AnalyticsEvent
import analytics.NotificareCallback
import app.map.ExpressionBuilder
import kotlin.jvm.internal.Intrinsics
import re.notifica.internal.modules.NotificareEventsModuleImpl

/**
 * Shared helpers that callers reach through the ViewUtils name.
 */
object ViewUtils {
    /** Logs a named event with its data to Notificare's event log. */
    @JvmStatic
    fun logCustomEvent(event: AnalyticsEvent, module: NotificareEventsModuleImpl, name: String, data: Map<String, Any?>?) {
        module.logCustom(name, data, NotificareCallback(event))
    }

    @JvmStatic
    fun singletonMap(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    /** The payloads' toString: the flag and the closing character appended to the builder's text. */
    @JvmStatic
    fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String = builder.append(value).append(suffix).toString()

    /** The body of an `eq` block: the feature's property named key, and the value it is to equal. */
    @JvmStatic
    fun propertyEquals(builder: ExpressionBuilder?, paramName: String, key: String, value: String) {
        Intrinsics.checkNotNullParameter(builder, paramName)
        builder!!.key(key)
        builder.literal(value)
    }
}

fun paramsOf(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
