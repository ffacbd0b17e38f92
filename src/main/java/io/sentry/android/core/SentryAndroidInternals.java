/*
 * Static helpers that build Sentry's Android event processors, transport gate and transaction
 * profiler and return each under its interface type. Every method passes its arguments straight to
 * the matching constructor in the same order, adding no checks or state. No call order is needed
 * between them.
 */
package io.sentry.android.core;

import android.content.Context;
import io.sentry.EventProcessor;
import io.sentry.ITransactionProfiler;
import io.sentry.SentryOptions;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.transport.ITransportGate;

/**
 * Sentry keeps these classes to its own package; the app's Sentry setup
 * (app.util.configureSentryOptions) builds them through this class, which stands in that package.
 */
public final class SentryAndroidInternals {
    /**
     * Private and called nowhere in the class, so no instance exists; callers use the static
     * methods alone.
     */
    private SentryAndroidInternals() {
    }

    public static EventProcessor defaultAndroidEventProcessor(Context context, BuildInfoProvider buildInfoProvider, SentryAndroidOptions options) {
        return new DefaultAndroidEventProcessor(context, buildInfoProvider, options);
    }

    public static EventProcessor performanceAndroidEventProcessor(SentryAndroidOptions options, ActivityFramesTracker activityFramesTracker) {
        return new PerformanceAndroidEventProcessor(options, activityFramesTracker);
    }

    public static ITransportGate androidTransportGate(SentryOptions options) {
        return new AndroidTransportGate(options);
    }

    public static ITransactionProfiler androidTransactionProfiler(Context context, SentryAndroidOptions options, BuildInfoProvider buildInfoProvider, SentryFrameMetricsCollector frameMetricsCollector) {
        return new AndroidTransactionProfiler(context, options, buildInfoProvider, frameMetricsCollector);
    }
}
