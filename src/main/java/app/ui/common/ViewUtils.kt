/*
 * Small stand-alone helpers. They cover bit-flag tests on values mapped through
 * `TextJoiner.ordinal`, string concatenation, and reading a string inside a composer group. Others
 * forward to map sources, HTTP request builders, expression builders and the Notificare events
 * module.
 */
package app.ui.common

import android.content.Context
import android.graphics.Bitmap

import app.adapters.FunctionAdapter
import analytics.AnalyticsEvent
import app.analytics.LogCustomCallback
import app.coroutines.CoroutineHelpers
import app.drawables.DrawableLoader
import app.expressions.ExpressionBuilder
import app.http.HttpRequestBuilder
import app.maps.MapSourceUtils
import app.messages.ChargingEventMessage
import app.runtime.ValueEncoder
import app.stdlib.MapUtils
import app.styles.TextStyleFactory
import app.text.TextJoiner

import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.f_2

import re.notifica.internal.modules.NotificareEventsModuleImpl
import app.runtime.startGroup
import app.runtime.endGroup
import app.runtime.end

/**
 * Example: a value whose ordinal is 2 gives flag 4. Mask 6 then returns true, and mask 3 returns
 * false.
 */
fun hasFlag(value: Int, mask: Int): Boolean {
    return (flagOf(value) and mask) != 0
}

fun flagOf(value: Int): Int {
    // Kotlin's `shl` uses only the low five bits of the count, so ordinal 32 gives the same flag
    // as ordinal 0.
    return 1 shl TextJoiner.ordinal(value)
}

/**
 * Values 1 to 3 return false, and 4 and 5 return true. Any other value throws
 * `NullPointerException`.
 */
fun isFourOrFive(value: Int): Boolean {
    if (value != 1 && value != 2 && value != 3) {
        if (value != 4) {
            if (value != 5) {
                throw NullPointerException()
            }
            return true
        }
        return true
    }
    return false
}

fun hashStep(seed: Int, multiplier: Int, style: TextStyleFactory): Int {
    // Example: hashCode 10, seed 1 and multiplier 31 give 341. Overflow wraps silently.
    return (style.hashCode() + seed) * multiplier
}

fun loadBitmap(value: String?, expression: String, context: Context, resId: Int): Bitmap {
    // The null check runs before the drawable is loaded. A null drawable then fails at `!!`.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    val drawable = DrawableLoader.getDrawable(context, resId)!!
    return CoroutineHelpers.toBitmap(drawable)
}

fun appendChar(c: Char, prefix: String, middle: String): String {
    // Example: 'x', "a" and "b" give "abx".
    return StringBuilder(prefix).append(middle).append(c).toString()
}

fun appendLong(value: Long, prefix: String, suffix: String): String {
    return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun readInGroup(composer: ValueEncoder, key: Int, resId: Int, other: ValueEncoder, flag: Boolean): String {
    // The string is read while group `key` is open, and the group is closed with `flag` before the
    // string is returned.
    composer.startGroup(key)
    val text: String = io.sentry.config.a_2.L(other, resId)
    composer.endGroup(flag)
    return text
}

fun joinThree(first: String, second: String, third: String): String {
    return StringBuilder(first).append(second).append(third).toString()
}

fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
    // This changes the caller's builder. The returned string includes whatever it already held.
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanAndBuild(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun singletonMapOf(key: String, value: Boolean?): Map<*, *> {
    return MapUtils.singletonMap(ChargingEventMessage(key, value))
}

fun fold5(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    // The five calls run in argument order, first to fifth.
    MapSourceUtils.onEachAttachStateChange(first)
    MapSourceUtils.onEachAttachStateChange(second)
    MapSourceUtils.onEachAttachStateChange(third)
    MapSourceUtils.onEachAttachStateChange(fourth)
    MapSourceUtils.onEachAttachStateChange(fifth)
}

fun component8(value: Any?) {
    // Any non-null argument throws `ClassCastException`; only null passes.
    if (value != null) {
        throw ClassCastException()
    }
}

fun addFilterAndEmpty(reference: f_2, target: D_2, builder: HttpRequestBuilder) {
    builder.add(FunctionAdapter(reference, target))
}

fun checkAndApply(builder: ExpressionBuilder?, paramName: String, first: String, second: String) {
    // `paramName` is the name reported if `builder` is null. `begin` always runs before `end`.
    Intrinsics.checkNotNullParameter(builder, paramName)
    builder!!.begin(first)
    builder.end(second)
}

fun onRecycle(event: AnalyticsEvent, module: NotificareEventsModuleImpl, eventName: String, data: Map<String, Any?>?) {
    // The event is wrapped in `LogCustomCallback`, which is handed the outcome of `logCustom`.
    module.logCustom(eventName, data, LogCustomCallback(event))
}
