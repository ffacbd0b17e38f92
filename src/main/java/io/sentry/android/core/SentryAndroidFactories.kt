// Sentry's package-private event processors, transport gate and transaction profiler under their
// class names, for Kotlin callers outside the package (app.util.configureSentryOptions).
package io.sentry.android.core

import android.content.Context
import io.sentry.EventProcessor
import io.sentry.ITransactionProfiler
import io.sentry.SentryOptions
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.transport.ITransportGate

/**
 * Reads like a constructor call but returns the instance typed only as EventProcessor, so callers
 * reach none of the concrete class's own members.
 */
fun DefaultAndroidEventProcessor(context: Context, buildInfoProvider: BuildInfoProvider, options: SentryAndroidOptions): EventProcessor =
    SentryAndroidInternals.defaultAndroidEventProcessor(context, buildInfoProvider, options)

/**
 * Same delegation as above, with options first and the frames tracker second, the order the Java
 * helper takes.
 */
fun PerformanceAndroidEventProcessor(options: SentryAndroidOptions, activityFramesTracker: ActivityFramesTracker): EventProcessor =
    SentryAndroidInternals.performanceAndroidEventProcessor(options, activityFramesTracker)

/**
 * Takes the base SentryOptions rather than the Android options, matching the helper's parameter.
 */
fun AndroidTransportGate(options: SentryOptions): ITransportGate = SentryAndroidInternals.androidTransportGate(options)

/**
 * The argument order differs from the event processor's: context, then options, then build info,
 * then the collector.
 */
fun AndroidTransactionProfiler(
    context: Context,
    options: SentryAndroidOptions,
    buildInfoProvider: BuildInfoProvider,
    frameMetricsCollector: SentryFrameMetricsCollector,
): ITransactionProfiler = SentryAndroidInternals.androidTransactionProfiler(context, options, buildInfoProvider, frameMetricsCollector)
