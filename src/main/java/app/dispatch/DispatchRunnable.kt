/*
 * Runs one of many small jobs, picked by the integer kind and applied to a target and an argument
 * that are cast to the types that job expects. The object keeps only its three constructor values,
 * so the job is fixed when it is built, and run() works on whatever thread calls it. Several jobs
 * catch failures and pass them to a result sink, a task or a logger instead of throwing. Others
 * lock the target's own monitor before they touch its shared fields. A kind paired with an
 * argument of the wrong type fails at the cast with ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.StrictMode
import android.view.Choreographer
import app.activity.ActivityRef
import app.activity.BackCallbackHolder
import app.components.DeferredProvider
import app.components.LazyValueSet
import app.core3.JsonBuilder
import app.core3.MultiTypeHelper
import app.core3.WorkId
import app.executors.PrioritizedThreadFactory
import app.executors.ResolvableTask
import app.functions.OneArgFunction
import app.handler.MainThreadHandler
import app.inject.ValueProvider
import app.launch.WorkLauncher
import app.listeners.StateListener
import app.mapview2.LifecycleEventHandler
import app.messaging.ResultProducer
import app.platform.MultiTypeAdapter
import app.requestdata.PendingRequest
import app.requests.RequestProcessor
import app.results.ResultSink
import app.serial.SerialTaskRunner
import app.startup.MessageLogger
import app.startup.StartupTask
import app.time.TimeHelper
import app.trackers.StateTracker
import app.work.CancelableTask
import app.work.WorkProcessor
import app.work.WorkToken
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import io.sentry.SentryLevel
import io.sentry.SpotlightIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.ndk.NativeScope
import io.sentry.t1_2
import io.sentry.x2_2
import java.util.HashSet
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import re.notifica.iam.models.NotificareInAppMessage
import re.notifica.iam.ui.InAppMessagingActivity

/**
 * Runnable that performs one of several small tasks, selected by [kind],
 * on the given [target] with the given [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Kinds 0 through 28 are matched one by one. Any other value, including a negative one,
        // falls through to the else branch, which casts to the trace types and throws
        // ClassCastException unless the objects happen to fit.
        when (kind) {
            0 -> (argument as Typeface).let {
                (target as EntryLoadTask).let { params ->
                    params.onTypefaceReady(it)
                }
            }
            1 -> {
            // Here target and argument swap roles compared with most kinds: the message comes from
            // target and the presenting activity from argument.
            val message = target as NotificareInAppMessage
            val activity = argument as Activity
            try {
                MessageLogger.instance.debug("Presenting in-app message '${message.b}'.", null)

                // The message is put into the intent under a fixed extra key, so the receiving
                // activity has to read that same key.
                val intent = Intent(activity, InAppMessagingActivity::class.java)
                activity.startActivity(intent.putExtra("re.notifica.intent.extra.InAppMessage", message))

                // Passing zero for both animation resources turns off the enter and exit
                // transition for this launch.
                activity.overridePendingTransition(0, 0)

                // presentation succeeded
                MainThreadHandler.get().post(StartupTask(3))
            } catch (e: Exception) {
                MessageLogger.instance.error("Failed to present the in-app message.", e)

                // Any exception from building or starting the intent, such as a missing activity
                // declaration, is logged here. A different StartupTask kind is then posted, so the
                // main thread learns about the failure instead of the success.
                MainThreadHandler.get().post(StartupTask(4))
            }
        }
            2 -> {
                val _this = target as DeferredProvider<Object?>
                val callable = argument as ValueProvider<Object?>
                // This check runs before the lock is taken, and it throws if a delegate other than
                // EMPTY is already installed, so a second provide attempt fails.
                if (_this.delegate != DeferredProvider.EMPTY) { throw IllegalStateException("provide() can be called only once.") }
                // The pending handler is read and cleared, and the delegate is set, in one locked
                // step. A thread that holds the same lock can then never see the new delegate
                // while the old handler is still stored.
                val onDone = synchronized(_this) {
                    val onDone = _this.pendingHandler
                    _this.pendingHandler = null
                    _this.delegate = callable
                    onDone
                }
                // The waiting handler gets the new delegate once the lock is released.
                onDone.handle(callable)
            }
            3 -> {
                // The set works in two modes. While values is null, providers are only queued.
                // Once values exists, each new provider is resolved at once.
                val _this = target as LazyValueSet<Object?>
                val value = argument as ValueProvider<Object?>
                synchronized(_this) {
                    if (_this.values == null) {
                        _this.pendingProviders.add(value)
                    } else {
                        // The provider's get() runs while the set's lock is held, so a slow or
                        // blocking provider holds up every other thread that wants this set.
                        _this.values.add(value.get())
                    }
                }
            }
            4 -> {
                val _this = target as PrioritizedThreadFactory
                val runnable = argument as Runnable
                // The priority and the optional StrictMode policy are applied to the calling
                // thread before the wrapped runnable starts. That runnable therefore runs under
                // both settings.
                android.os.Process.setThreadPriority(_this.priority)
                _this.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                runnable.run()
            }
            5 -> {
                val _this = target as Callable<Object?>
                // The ResolvableTask is not the argument itself but the target stored inside the
                // MultiTypeAdapter argument.
                val task = (argument as MultiTypeAdapter).target as ResolvableTask
                try {
                    // A value from call() completes the task normally. Any Exception it throws
                    // completes the task exceptionally instead of escaping run().
                    task.complete(_this.call())
                } catch (e: Exception) {
                    task.completeExceptionally(e)
                }
            }
            6 -> {
                val _this = target as RequestProcessor
                val request = argument as PendingRequest
                _this.process(request)
            }
            7 -> {
                val _this = target as WorkProcessor
                val dialog = argument as WorkId
                // Listeners are notified while the processor's lock is held, with false as the
                // second argument for every one. A listener that calls back into code waiting on
                // the same lock from another thread can therefore deadlock.
                synchronized(_this.lock) {
                    _this.listeners.forEach {
                        it.onExecuted(dialog, false)
                    }
                }
            }
            8 -> {
                // The launcher's helper field is cast to MultiTypeHelper, and the token is queued
                // with the fixed second argument 3.
                val _this = (target as WorkLauncher).helper as MultiTypeHelper
                val task = argument as WorkToken
                _this.enqueueWork(task, 3)
            }
            9 -> {
                val callable = argument as ResultSink
                val _this = target as FirebaseMessaging
                try {
                    // The value from a() goes to the sink. Any Exception is handed to the sink
                    // through setException, so the caller is never left waiting without an
                    // outcome.
                    callable.setResult(_this.a())
                } catch (e: Exception) {
                    callable.setException(e)
                }
            }
            10 -> {
                val observer = argument as ResultSink
                val _this = target as ResultProducer
                try {
                    // This follows the same success and failure routing as kind 9, but the
                    // producer's produce() supplies the value.
                    observer.setResult(_this.produce())
                } catch (e: Exception) {
                    observer.setException(e)
                }
            }
            11 -> {
                    val consumers = target as List<StateListener>
                    val profile = argument as StateTracker
                    consumers.forEach {
                        // currentState is read again for each listener rather than once before the
                        // loop.
                        it.onStateChanged(profile.currentState)
                    }
                }
            12 -> {
                    val activity = target as ActivityRef
                    val backCallback = argument as BackCallbackHolder
                    // The back-callback work is not done inline. It is wrapped in
                    // LifecycleEventHandler kind 4 and handed to the activity's own executor.
                    activity.executor.execute(LifecycleEventHandler(4, backCallback, activity))
                }
            13 -> {
                (target as Map.Entry<*, *>).let {
                    // Kinds 13 through 19 only pass target and argument to a static helper,
                    // casting each to the parameter type that helper takes.
                    LifecycleMonitorAndroid.b(
                        it,
                        argument as LifecycleState
                    )
                }
            }
            14 -> {
                (target as OneArgFunction).also {
                    LifecycleUtils.c(
                        it,
                        argument as LifecycleState
                    )
                }
            }
            15 -> {
                (target as BatteryMonitorObserver).also {
                    AndroidBatteryMonitor.a(
                        it,
                        argument as Expected<*, *>
                    )
                }
            }
            16 -> {
                (target as MovementModeObserver).also {
                    AndroidMovementMonitor.a(
                        it,
                        argument as MovementInfo
                    )
                }
            }
            17 -> {
                (target as HashSet<*>).also {
                    EGLCore.a(
                        it,
                        argument as RendererError
                    )
                }
            }
            18 -> {
                (target as LinkedList<*>).also {
                    EGLCore.b(
                        it,
                        argument as RendererSetupErrorListener
                    )
                }
            }
            19 -> {
                (target as OneArgFunction).also {
                    com.smartlook.d_2.b(
                        it,
                        argument as Activity
                    )
                }
            }
            20 -> {
                // The UUID is turned into its standard string form before it is passed on, so the
                // helper receives text, not the UUID object.
                val id = (argument as UUID).toString()
                io.sentry.config.a_2.q(
                    target as CancelableTask,
                    id
                )
            }
            21 -> {
                (target as SerialTaskRunner).also {
                    (argument as Runnable).run {
                        try {
                            // The scope function run makes the Runnable the receiver, so
                            // this.run() is the queued task itself. The finally block then makes
                            // sure the runner schedules its next task even when this one throws.
                            this.run()
                        } finally {
                            it.scheduleNext()
                        }
                    }
                }
            }
            22 -> {
                (target as io.sentry.p_2).also {
                    // The argument is handed to e() on the target and nothing else happens.
                    it.e(argument as io.sentry.t2_2)
                }
            }
            23 -> {
                (target as t1_2).let {
                    (argument as io.sentry.c0_2).f(it.o().shutdownTimeoutMillis)
                }
            }
            24 -> {
                val envelope = argument as JsonBuilder
                (target as SpotlightIntegration).also {
                    try {
                        val options = it.a
                        // Sending without options cannot work. This throw is caught by the outer
                        // catch and logged as a connection error.
                        if (options == null) {
                            throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                        }
                        // A configured connection URL takes priority. If none is set, one of two
                        // fixed local stream addresses is chosen, depending on the flag g_2.a.
                        val spotlightUrl =
                            options.spotlightConnectionUrl
                                ?: if (io.sentry.util.g_2.a) "http://10.0.2.2:8969/stream" else "http://localhost:8969/stream"

                        val connection = SpotlightIntegration.l(spotlightUrl)
                        try {
                            // The envelope is serialized through a GZIP stream wrapped around the
                            // connection's output stream. Closing the inner use block finishes the
                            // compressed data before the outer stream is closed.
                            connection.outputStream.use { outputStream ->
                                GZIPOutputStream(outputStream).use { gzipStream ->
                                    it.a.serializer.d(envelope, gzipStream)
                                }
                            }
                        } catch (ex: Throwable) {
                            it.b.o(
                                SentryLevel.ERROR,
                                "An exception occurred while submitting the envelope to the Sentry server.",
                                ex
                            )
                        } finally {
                            // This runs whether or not serialization failed: it reads the response
                            // code, logs it at debug level and then passes the connection to b().
                            // An exception raised here is caught by the outer catch.
                            val responseCode = connection.responseCode
                            it.b.e(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                            SpotlightIntegration.b(connection)
                        }
                    } catch (ex: Exception) {
                        it.b.o(
                            SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.",
                            ex
                        )
                    }
                }
            }
            25 -> {
                (target as AnrIntegration).let { anrIntegration ->
                    val options = argument as SentryAndroidOptions
                    // The resource returned by c.a() is closed when the block ends. The b flag is
                    // checked inside it, so b(options) runs only while b is false.
                    anrIntegration.c.a().use {
                        if (!anrIntegration.b) {
                            anrIntegration.b(options)
                        }
                    }
                }
            }
            26 -> {
                (target as SystemEventsBreadcrumbsIntegration).also {
                    it.b(argument as SentryAndroidOptions)
                }
            }
            27 -> {
                (target as io.sentry.android.core.internal.util.l_2).run {
                    try {
                        // Choreographer.getInstance() needs a Looper on the calling thread. If it
                        // throws, j keeps its earlier value and the error is logged through the
                        // argument.
                        j = Choreographer.getInstance()
                    } catch (throwable: Throwable) {
                        (argument as io.sentry.android.core.r_2)
                            .o(
                                SentryLevel.ERROR,
                                "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                                throwable
                            )
                    }
                }
            }

            28 -> {
                (target as io.sentry.android.ndk.b_2).let { backend ->
                    val hub = backend.a
                    val breadcrumb = argument as io.sentry.e_2

                    // The level is the lowercased enum name, so a level named WARNING becomes
                    // "warning". A breadcrumb with no level gives null.
                    val level = breadcrumb.i?.name?.lowercase()
                    val timestamp = TimeHelper.formatIsoDate(breadcrumb.a())
                    // only non-empty breadcrumb data is serialized
                    val data = breadcrumb.f
                        .let { p ->
                            try { if (p.isEmpty()) null else hub.serializer.b(p) }
                            catch (throwable: Throwable) { hub.logger.k(SentryLevel.ERROR, throwable, "Breadcrumb data is not serializable."); null }
                        }

                    // Level, timestamp and data are passed as strings or null, together with the
                    // breadcrumb's d, g and e fields. Data is null whenever the map is empty or
                    // serialization failed.
                    NativeScope.nativeAddBreadcrumb(
                        level, breadcrumb.d, breadcrumb.g, breadcrumb.e,
                        timestamp, data
                    )
                }
            }
            else -> {
            (target as io.sentry.android.ndk.b_2).let { backend ->
                val x2 = argument as x2_2
                // Both identifiers are converted with toString() before the native call, and the
                // native trace is set from these two strings alone.
                val traceId = x2.a.toString()
                val spanId = x2.b.toString()
                NativeScope.nativeSetTrace(traceId, spanId)
            }
        }
        }
    }
}
