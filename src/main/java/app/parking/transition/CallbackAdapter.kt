/*
 * Implements many unrelated single-method callback interfaces in one class, so one constructor
 * shape can serve them all. Methods that branch on kind run the case chosen at construction. Every
 * method casts target to the type its case works on, so a kind paired with the wrong target fails
 * at the cast on first call, not when the adapter is built. Methods without a branch ignore kind.
 * The adapter keeps no state beyond these two fields; each call passes its argument and target to
 * a static helper, to the target itself, or to logic written here.
 */
package app.parking.transition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.telemetry.TelemetryTask
import app.ui.AbstractValueDecoder
import backend.CctUploader
import backend.UploadResponse
import channels.ProducerChannel
import app.charging.ui3.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.mapbox.common.OfflineSwitchObserver
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.common.module.MapboxHttpClient
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameFinishedCallback
import com.mapbox.maps.debugoptions.DebugOptionsController
import com.mapbox.maps.renderer.MapboxRenderer
import components.InstanceFactory
import coroutines.DeferredResult
import dependencies.DependencyContainer
import encoders.EncodeException
import encoding.EncoderConfig
import encoding.JsonEncoderContext
import framework.FrameworkOpenHelper
import http.CallEventListener
import http.EventListenerFactory
import http.HttpCall
import io.sentry.X_2
import io.sentry.android.core.M_2
import io.sentry.android.core.g_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.android.replay.capture.h_2
import io.sentry.i0_2
import io.sentry.q1_2
import io.sentry.t2_2
import io.sentry.w2_2
import io.sentry.y2_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.TransportLog
import messaging.IntentWakeLocks
import messaging.ServiceBindRequest
import requests.UploadRequest
import results.ResultCallback
import sqlite.OpenHelper
import sentry.baggage.OpenHelperConfig
import sqlite.OpenHelperFactory
import state.ValueHolder
import state.getValue
import tasks.FailureListener
import transport.LogBatch
import transport.LogResponse

/**
 * Shared callback implementation; [kind] selects which behaviour a callback method runs
 * and [target] holds the object that behaviour works on.
 */
class CallbackAdapter(
    val kind: Int,
    val target: Any?,
) : OnSuccessListener<Any?>, InstanceFactory, GetLocationCallback, OpenHelperFactory, OnCompleteListener<Any?>,
    Continuation<Any?, Any?>, EventListenerFactory, ObjectConstructor<Any>, FailureListener, OfflineSwitchObserver,
    MapLoadingErrorDelegate, CameraChangedCallback, RenderFrameFinishedCallback, ResultCallback, y2_2, q1_2 {
    /**
     * Fixes kind 26, so c() takes the branch that reads the fragment's class name;
     * lifecycleCallbacks is not kept.
     */
    constructor(lifecycleCallbacks: io.sentry.android.fragment.d_2, fragment: Fragment) : this(26, fragment)


    /**
     * Camera and render-frame events go to static helpers together with the target, whatever the
     * kind.
     */
    override fun run(changed: CameraChanged) {
        DebugOptionsController.a(this.target as DebugOptionsController, changed)
    }

    override fun run(finished: RenderFrameFinished) {
        MapboxRenderer.c(this.target as MapboxRenderer, finished)
    }

    /**
     * Null locations are dropped rather than sent to the channel.
     */
    override fun run(location: Location?) {
        if (location != null) {
            (this.target as ProducerChannel).trySend(location)
        }
    }

    /**
     * Failures go to a static helper together with the provider target.
     */
    override fun onFailure(e1: Exception) {
        GoogleDeviceLocationProvider.i(this.target as GoogleDeviceLocationProvider, e1)
    }

    /**
     * The function is read from the holder on every result and called with that result.
     */
    override fun onResult(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((this.target as ValueHolder).getValue() as (Any?) -> Any?).invoke(o)
    }

    /**
     * Branches on kinds 23 to 28; any other kind treats target as h_2.
     */
    override fun c(x: X_2) {
        val callbackTarget = this.target
        when (this.kind) {
            23 -> {
                val startTimestamp = (callbackTarget as M_2).a
                // Written only while it still holds 0, so the first qualifying call sets it to the
                // Date's millisecond time and later calls leave that value alone.
                if (startTimestamp.get() == 0L) {
                    val session = x.E()
                    if (session != null) {
                        val started = session.a
                        // Requires x.E() and its a to be non-null, and a to clone to non-null,
                        // before the time is read.
                        if (started?.clone() != null) {
                            startTimestamp.set((started?.clone() as Date).time)
                        }
                    }
                }
            }
            // Sets the flag under the same condition as kind 23, but on every qualifying call
            // rather than only the first.
            24 -> {
                val session = x.E()
                if (session != null) {
                    val started = session.a
                    if (started?.clone() != null) {
                        (callbackTarget as AtomicBoolean).set(true)
                    }
                }
            }
            25 -> {
                val gestureListener = callbackTarget as io.sentry.android.core.internal.gestures.f_2
                x.v(TelemetryTask(14, gestureListener, x))
            }
            26 -> {
                val fragment = callbackTarget as Fragment
                // canonicalName is null for anonymous and local classes, so simpleName is the
                // fallback for those.
                x.Q(fragment.javaClass.canonicalName ?: fragment.javaClass.simpleName)
            }
            27 -> {
                val hub = callbackTarget as i0_2
                x.v(g_2(x, hub))
            }
            28 -> {
                val sentryNavigationListener = callbackTarget as SentryNavigationListener
                x.v(TelemetryTask(15, sentryNavigationListener, x))
            }
            else -> {
                // Fallback for every kind not listed above.
                val captureStrategy = callbackTarget as h_2
                x.n(captureStrategy.i())
            }
        }
    }

    /**
     * Kind 13 builds from a Class target; every other kind expects a Constructor target.
     */
    override fun construct(): Any {
        when (this.kind) {
            13 -> {
                return ConstructorConstructor.k(this.target as Class<*>)
            }
            else -> {
                return ConstructorConstructor.l(target as Constructor<*>)
            }
        }
    }

    /**
     * Ignores the container and returns the same target on every call, so all requests share one
     * instance.
     */
    override fun create(container: DependencyContainer): Any? {
        return this.target
    }

    /**
     * Every call gets the same listener, whatever HttpCall is passed.
     */
    override fun create(call: HttpCall): CallEventListener {
        return this.target as CallEventListener
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        val context = this.target as Context
        val callback = config.callback
        val name = config.name
        // A null or empty name throws before any helper is built; for example, name "" fails just
        // as null does.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        } else {
            val openHelper = FrameworkOpenHelper(context, name, callback, true, true)
            // The helper is passed through f_2.b before it is returned.
            return io.sentry.android.sqlite.f_2.b(openHelper)
        }
    }

    /**
     * Runs q.d(span) when q is set, then uses the flags in r and f to decide whether to call l(),
     * s() or neither.
     */
    override fun g(span: w2_2) {
        val transaction = this.target as t2_2
        val finishedCallback = transaction.q
        if (finishedCallback != null) {
            finishedCallback.d(span)
        }

        val finishStatus = transaction.f
        val options = transaction.r
        if (options.g != null) {
            // With r.f set, l() waits until every entry of c has g true or a non-null b; a single
            // entry with g false and b null leaves l() uncalled on this event.
            if (options.f) {
                var allFinished = true
                for (child in transaction.c) {
                    if (!child.g && child.b == null) {
                        allFinished = false
                        break
                    }
                }
                if (allFinished) {
                    transaction.l()
                }
            } else {
                // Without r.f, l() runs on every call while r.g is set.
                transaction.l()
            }
        } else if (finishStatus.a) {
            transaction.s(finishStatus.b, null)
        }
    }

    @Throws(IOException::class)
    fun uploadEvents(request: UploadRequest): UploadResponse {
        val cctTransportBackend = this.target as CctUploader
        // Both Log.i calls use this tag and run only when it is loggable at that level.
        val tag = "TRuntime.".plus("CctTransportBackend")

        val url = request.url as URL
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = (url.openConnection() as HttpURLConnection).apply {
            // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
            // backend.
            connectTimeout = 30000
            readTimeout = cctTransportBackend.readTimeout
            doOutput = true
            // Redirects are not followed here, so 301, 302 and 307 reach the status check below as
            // ordinary responses.
            instanceFollowRedirects = false
            requestMethod = "POST"
            setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
            // The body is compressed by the GZIPOutputStream below, so this header must stay in
            // step with it.
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")
            // The API key header is sent only when the request carries a key.
            val apiKey = request.apiKey as String?
            if (apiKey != null) {
                setRequestProperty("X-Goog-Api-Key", apiKey)
            }
        }
        try {
            // Opening the output stream makes the connection, so connect and DNS failures surface
            // in this try alongside encoding ones. The use blocks close the gzip stream before the
            // status is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipOutputStream ->
                    val dataEncoder = cctTransportBackend.dataEncoder
                    val payload = request.payload as LogBatch
                    val outputBuffer = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val cfg = dataEncoder.config as EncoderConfig
                    val writer = JsonEncoderContext(
                        outputBuffer,
                        cfg.objectEncoders,
                        cfg.valueEncoders,
                        cfg.fallbackEncoder,
                        cfg.ignoreNullValues
                    )
                    writer.encode(payload)
                    writer.close()
                    writer.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // Connect and unknown-host failures both become 500, with no URL and zero wait.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return UploadResponse(500, null, 0L)
        } catch (e3: EncodeException) {
            // Encoding errors become 400, with no URL and zero wait.
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return UploadResponse(400, null, 0L)
        } catch (e4: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return UploadResponse(400, null, 0L)
        }

        // Reading the status waits for the reply; an IOException here is not caught and reaches
        // the caller.
        val status = connection.getResponseCode()
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", status))
        }
        TransportLog.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        TransportLog.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // Redirects return the Location header as the new URL with zero wait; for example, 307
        // gives UploadResponse(307, URL(location), 0).
        if (status == 302 || status == 301 || status == 307) {
            val newUrl = connection.getHeaderField("Location")
            return UploadResponse(status, URL(newUrl), 0L)
        } else if (status == 200) {
            // Only a 200 body is read. It is unzipped when the response declares gzip, then parsed
            // for the wait before the next request.
            connection.getInputStream().use { inputStream ->
                val checkResult = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                checkResult.use { responseStream ->
                    val nextRequestWaitMillis = LogResponse.parse(BufferedReader(InputStreamReader(responseStream))).nextRequestWaitMillis
                    return UploadResponse(status, null, nextRequestWaitMillis)
                }
            }
        }
        // Any other status, such as 404 or 500 from the server, returns that code with no URL and
        // zero wait.
        return UploadResponse(status, null, 0L)
    }

    /**
     * Kinds 6 to 8 act on target and ignore the task; every other kind copies the task's outcome
     * into a DeferredResult.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            6 -> IntentWakeLocks.release(this.target as Intent)
            7 -> (this.target as ServiceBindRequest).completion.trySetResult(null)
            // Cancels the scheduled future without interrupting it if it is already running.
            8 -> {
                (this.target as ScheduledFuture<*>).cancel(false)
            }
            else -> {
                val deferred: DeferredResult = (this.target as DeferredResult)
                val exception: Exception? = task.getException()
                // The exception is checked first, so a failure completes exceptionally; otherwise
                // a cancelled task maps to cancel(null) and a successful one to its result.
                if (exception == null) {
                    if (task.isCanceled()) {
                        deferred.cancel(null)
                    } else {
                        deferred.complete(task.getResult())
                    }
                } else {
                    deferred.completeExceptionally(exception)
                }
            }
        }
    }

    /**
     * target must be a one-argument function; its return value is discarded.
     */
    override fun onSuccess(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        (this.target as (Any?) -> Any?).invoke(o)
    }

    override fun sendMapLoadingError(e1: MapLoadingError) {
        when (this.kind) {
            // Kind 17 passes the error to a NativeObserver target; all other kinds expect a
            // MapboxMap.
            17 -> MapboxMap.s(this.target as NativeObserver, e1)
            else -> MapboxMap.v(this.target as MapboxMap, e1)
        }
    }

    /**
     * The offline-switch state is passed to a static helper together with the HTTP client target.
     */
    override fun statusChanged(z: Boolean) {
        MapboxHttpClient.a(this.target as MapboxHttpClient, z)
    }

    /**
     * Turns a registration Bundle into a string or an IOException, checking its keys in a fixed
     * order.
     */
    override fun then(task: Task<Any?>): Any? {
        // getResult with IOException rethrows a task failure of that type directly; a null Bundle
        // counts as service unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // registration_id is checked first, so a Bundle holding both registration_id and error
        // returns the id.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The error "RST" becomes INSTANCE_ID_RESET; any other error text becomes the exception
        // message unchanged.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A Bundle with none of the three keys is logged with a stack trace and then treated as
        // service unavailable.
        AbstractValueDecoder.logWarning("FirebaseMessaging", "Unexpected response: ".plus(result), Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
