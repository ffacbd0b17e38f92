/*
 * Bundles many unrelated callbacks into one class that reinterprets its constructor arguments per
 * interface method: owner and data are cast to whatever that method, and where it switches, that
 * kind, expects. Its paths fill Sentry baggage, load event batches with their metadata, hand work
 * to executors, wrap stream reads and writes, build traced components or app-info entries, and
 * close a scope when an observed object matches. Other paths delete events or record losses, or
 * forward tasks and camera changes. An instance only serves the methods its kind was built for;
 * calling another fails on the casts.
 */
package app.telemetry

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import app.actions.ActionTask
import app.async.TaskCallback
import app.async.TaskListener
import app.async.TaskResult
import app.attribution.CallbackHub
import app.camera.Listener
import app.collections.ConcurrentStore
import app.components.TracedCall
import app.components.TracedInvoker
import app.core3.ResultHandler
import app.data.ScopeData
import app.events.EventMetadata
import app.events.EventRecord
import app.events.EventStore
import app.events.StoreFunction
import app.functions.TwoArgFunction
import app.futures.WorkerHolder
import app.futures.WorkerParams
import app.jobs.DirectExecutor
import app.jobs.ListenableCallback
import app.jobs.ScopeRunnable
import app.messaging.IntentSender
import app.messaging.SynchronizedMap
import app.metrics.DiscardReason
import app.platform.AppInfoEntry
import app.priority.Priority
import app.results.EmptyResult
import app.sync.CriticalSection
import app.tasks.WorkRunnable
import app.transport.EventContext
import app.ui3.ComponentRegistry
import app.upload.EventStoreHolder
import com.google.firebase.FirebaseCommonRegistrar
import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CameraChangedCallback
import com.mapbox.maps.MapController
import com.mapbox.maps.NativeMapImpl
import io.sentry.X_2
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.i0_2
import io.sentry.l1_2
import io.sentry.l2_2
import io.sentry.n1_2
import io.sentry.q1_2
import io.sentry.t0_2
import io.sentry.t2_2
import io.sentry.z0_2
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Shared callback implementation; methods that handle several cases switch on [kind]. */
class TelemetryTask :
    ResultHandler,
    WorkerHolder,
    TaskListener,
    TaskCallback,
    TracedInvoker,
    CameraChangedCallback,
    t0_2,
    n1_2,
    q1_2,
    io.sentry.instrumentation.file.a_2,
    io.sentry.util.d_2,
    l1_2,
    CriticalSection,
    StoreFunction {
    val kind: Int
    val owner: Any?
    val data: Any?

    constructor(kind: Int, owner: Any?, data: Any?) {
        this.kind = kind
        this.owner = owner
        this.data = data
    }

    /**
     * Makes the kind 3 instance that attach handles in its else branch, running the function on
     * this executor.
     */
    constructor(exec: ExecutorService, func: TwoArgFunction) {
        kind = 3
        owner = exec
        data = func as kotlin.jvm.internal.m_2
    }

    override fun a(scopeData: ScopeData) {
        val sentryTraceHeader = scopeData.tertiary as io.sentry.c_2
        // Runs only while the header's f flag is set and clears the flag at the end, so a second
        // call on the same header does nothing. Kind 21 instances created in c reach this method,
        // with owner as the scope and data as the options.
        if (sentryTraceHeader.f) {
            val scope = owner as X_2
            val baggageSentryIdHex = scope.L()
            val replayId = scope.K()
            val traceId = baggageSentryIdHex.primary as io.sentry.protocol.t_2
            sentryTraceHeader.c("sentry-trace_id", traceId.toString())
            val sentryOptions = data as l2_2
            val dsn = sentryOptions.retrieveParsedDsn().b
            sentryTraceHeader.c("sentry-public_key", dsn)
            sentryTraceHeader.c("sentry-release", sentryOptions.getRelease())
            sentryTraceHeader.c("sentry-environment", sentryOptions.getEnvironment())
            val replayToString = io.sentry.protocol.t_2.b
            val replayIdNow = replayToString
            // The replay id is written only when it differs from the t_2.b constant; otherwise no
            // replay entry is added.
            if (replayIdNow != replayId) {
                val replayIdString = replayId.toString()
                sentryTraceHeader.c("sentry-replay_id", replayIdString)
            }
            val userSegment = null
            sentryTraceHeader.c("sentry-transaction", userSegment)
            if (sentryTraceHeader.f) {
                sentryTraceHeader.c = null
            }
            sentryTraceHeader.c("sentry-sampled", null)
            sentryTraceHeader.f = false
        }
    }

    override fun apply(c: Any): Any {
        val db = c as SQLiteDatabase
        val store = owner as EventStore
        val cfg = store.config
        // Loads up to maxBatchSize events for the context's own priority, tops the batch up from
        // the other priorities, then attaches stored metadata and returns the same list.
        val batchSize = cfg.maxBatchSize
        val ctx = data as EventContext
        val items = store.loadEvents(db, ctx, batchSize)
        // Fill the remaining batch with events of the other priorities
        for (prio in Priority.values()) {
            if (prio == ctx.priority) continue
            val arrSize = items.size
            // Each other priority gets only the room left. With maxBatchSize 100 and 60 events
            // loaded, the next priority is asked for at most 40, and once the batch is full the
            // loop stops.
            val remain = cfg.maxBatchSize - arrSize
            if (remain <= 0) {
                break
            }
            val builder = EventContext.builder()
            builder.setKey(ctx.key)
            if (prio == null) {
                throw NullPointerException("Null priority")
            }
            builder.tertiary = prio
            // The key and extras come from the original context, so only the priority differs in
            // the follow-up query.
            builder.secondary = ctx.extras
            val extra = store.loadEvents(db, builder.build(), remain)
            items.addAll(extra)
        }

        val metadataMap = HashMap<Long, MutableSet<EventMetadata>>()
        val inSb = StringBuilder()
        inSb.append("event_id IN (")
        var idx = 0
        // Builds a comma-separated id list with no trailing comma: ids 4, 7 and 9 give event_id IN
        // (4,7,9).
        while (idx < items.size) {
            val id = items[idx].id
            inSb.append(id)
            if (idx < items.size - 1) {
                inSb.append(',')
            }
            idx++
        }
        inSb.append(')')
        val whereIn = inSb.toString()
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            whereIn,
            null,
            null,
            null,
            null
        )
        try {
            while (cursor.moveToNext()) {
                val eid = cursor.getLong(0)
                // Rows are grouped by event id into one set per event, created on the first row
                // seen for that id.
                var list = metadataMap.get(eid)
                if (list == null) {
                    val newList = HashSet<EventMetadata>()
                    list = newList
                    metadataMap.put(eid, list)
                }
                val key = cursor.getString(1)
                val value = cursor.getString(2)
                list.add(EventMetadata(key, value))
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close()
        }

        // Attach the loaded metadata to the matching events
        val iter = items.listIterator()
        while (iter.hasNext()) {
            val rec = iter.next()
            val hasExtra = metadataMap.containsKey(rec.id)
            // Events without metadata rows keep their original record. The rest are rebuilt with
            // every name-value pair and replaced in place through the list iterator, which keeps
            // their order.
            if (!hasExtra) continue
            val builder = rec.event.toBuilder()
            val id = rec.id
            val extraList = metadataMap.get(id)!!
            for (meta in extraList) {
                builder.addMetadata(meta.key, meta.value)
            }
            val newHeaders = builder.build()
            val newRecord = EventRecord(id, rec.context, newHeaders)
            iter.set(newRecord)
        }
        return items
    }

    override fun attach(params: WorkerParams): Any? {
        when (kind) {
            2 -> {
                // The same AtomicBoolean is handed to the listener on the future and to the
                // WorkRunnable, so both share one flag. The listener runs on the direct executor.
                val resultFlag = AtomicBoolean(false)
                val cb = ListenableCallback(resultFlag, 0)
                val direct = DirectExecutor.INSTANCE
                val future = params.future
                if (future != null) {
                    future.addListener(cb, direct)
                }
                val task = data as ActionTask
                (owner as Executor).execute(WorkRunnable(resultFlag, params, task, 2))
                // The returned value is a fixed string, independent of the task.
                return "setForegroundAsync"
            }
            else -> {
                // Kind 3 from the secondary constructor lands here, as does any kind other than 2.
                val coroutineResultFlag = AtomicBoolean(false)
                val coroutineCb = ListenableCallback(coroutineResultFlag, 1)
                val coroutineDirect = DirectExecutor.INSTANCE
                val coroutineFuture = params.future
                if (coroutineFuture != null) {
                    coroutineFuture.addListener(coroutineCb, coroutineDirect)
                }
                val fn = data as kotlin.jvm.internal.m_2 as TwoArgFunction
                (owner as ExecutorService).execute(WorkRunnable(coroutineResultFlag, params, fn))
                return EmptyResult.instance
            }
        }
    }

    override fun c(scope: X_2) {
        when (kind) {
            // Kind 13 queues a ScopeRunnable built from the gesture tracker and observer. Every
            // other kind registers a new kind 21 instance, whose a() fills baggage, and keeps what
            // t returns in holder.b.
            13 -> {
                val gestureTracker = owner as io.sentry.android.core.internal.gestures.f_2
                val observer = data as i0_2
                val runnable = ScopeRunnable(gestureTracker, scope, observer, 8)
                scope.v(runnable)
            }
            else -> {
                val observer = scope.t(TelemetryTask(21, scope, data as l2_2))
                val holder = owner as io.sentry.util.l_2
                holder.b = observer
            }
        }
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            16 -> {
                val stream = (owner as io.sentry.instrumentation.file.d_2).a
                val buffer = data as ByteArray
                return stream.read(buffer)
            }
            17 -> {
                val stream = (owner as io.sentry.instrumentation.file.d_2).a
                val result = stream.read()
                // The single byte, or -1 at end of stream, goes into the AtomicInteger. The return
                // value is 1 if a byte was read and 0 at end of stream.
                val holder = data as AtomicInteger
                holder.set(result)
                return if (result != -1) 1 else 0
            }
            else -> {
                val stream = (owner as io.sentry.instrumentation.file.e_2).a
                val buffer = data as ByteArray
                // Writes the whole buffer and reports its full length as the count written.
                stream.write(buffer)
                return buffer.size
            }
        }
    }

    override fun create(deps: ComponentRegistry): Any? {
        when (kind) {
            6 -> {
                val id = owner as String
                val context = deps.get(Context::class.java) as Context
                val hub = data as CallbackHub
                val value: String
                // hub.kind picks which app fact becomes the entry's value. Each case yields an
                // empty string when that fact is unavailable.
                when (hub.kind) {
                    1 -> {
                        val info = context.applicationInfo
                        value = if (info != null) {
                            val target = info.targetSdkVersion
                            target.toString()
                        } else "" as String
                    }
                    2 -> {
                        val info = context.applicationInfo
                        value = if (info != null) {
                            val min = info.minSdkVersion
                            min.toString()
                        } else "" as String
                    }
                    3 -> {
                        val pm = context.packageManager
                        val tvFlag = "android.hardware.type.television"
                        // Features are tested in a fixed order and the first match wins: a device
                        // reporting both television and watch gives tv.
                        value = if (pm.hasSystemFeature(tvFlag)) "tv" as String
                        else if (pm.hasSystemFeature("android.hardware.type.watch")) "watch" as String
                        else if (pm.hasSystemFeature("android.hardware.type.automotive")) "auto" as String
                        else if (pm.hasSystemFeature("android.hardware.type.embedded")) "embedded" as String
                        else "" as String
                    }
                    else -> {
                        // getInstallerPackageName returns null when no installer is recorded, and
                        // that case yields an empty string.
                        val installer = context.packageManager.getInstallerPackageName(context.packageName)
                        value = if (installer != null) {
                            val installerId = installer as String
                            FirebaseCommonRegistrar.a(installerId)
                        } else "" as String
                    }
                }
                return AppInfoEntry(id, value)
            }
            else -> {
                val section = owner as String
                val call = data as TracedCall
                try {
                    // The trace section is named by owner and always ended in finally, so a
                    // factory that throws still leaves begin and end balanced.
                    Trace.beginSection(section)
                    return call.factory.create(deps)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun e(observed: i0_2) {
        val target = owner
        when (kind) {
            // Kinds 10 and 14 compare by identity and the default branch compares with equals. In
            // each case the scope's r() runs only when the observed object is the one this
            // instance watches.
            10 -> {
                val tracer = target as t2_2
                if (observed === tracer) {
                    val scope = data as X_2
                    scope.r()
                }
            }
            14 -> {
                val tracker = target as io.sentry.android.core.internal.gestures.f_2
                if (observed === tracker.e) {
                    val scope = data as X_2
                    scope.r()
                }
            }
            else -> {
                val navigationFlag = SentryNavigationListener.g
                val listener = target as SentryNavigationListener
                val scope = data as X_2
                if (observed == listener.f) {
                    scope.r()
                }
            }
        }
    }

    // Expands the short empty id and strips the dashes
    override fun f(): Any? {
        val idString = data as String
        val charset = io.sentry.util.k.a
        val normalized = if (idString == "0000-0000") "00000000-0000-0000-0000-000000000000" else idString
        // Every dash is removed, so 12ab-34cd becomes 12ab34cd.
        val idStripped = normalized.replace("-", "")
        return idStripped
    }

    // Tries the readers' value accessors in turn until one succeeds
    override fun g(): Any? {
        val holder = data as z0_2
        // The first accessor that does not throw supplies the result; if all three throw, the last
        // exception propagates.
        val result: Any? = try {
            val gsonReader = holder.b as io.sentry.vendor.gson.stream.a_2
            gsonReader.q0()
        } catch (e: Exception) {
            try {
                val r2Reader = holder.b as io.sentry.vendor.gson.stream.a_2
                r2Reader.m0()
            } catch (e2: Exception) {
                val r3 = holder.b as io.sentry.vendor.gson.stream.a_2
                r3.r0()
            }
        }
        return result
    }

    override fun execute(): Any? {
        when (kind) {
            22 -> {
                val holder = owner as EventStoreHolder
                val store = holder.eventStore as EventStore
                val iterBase = data as Iterable<*>
                val iterator = iterBase.iterator()
                // An empty id collection skips the statement, so no DELETE with an empty IN list
                // is compiled.
                if (iterator.hasNext()) {
                    val where = EventStore.idList(iterBase)
                    val sql = "DELETE FROM events WHERE _id in $where"
                    val db = store.database()
                    val stmt = db.compileStatement(sql)
                    stmt.execute()
                }
                return null
            }
            else -> {
                val holder = owner as EventStoreHolder
                val entries = (data as HashMap<String, Int>).entries
                // Each entry's count is widened to Long and recorded as lost under its key with
                // the INVALID_PAYLOD reason.
                for (entry in entries) {
                    val value = entry.value
                    val count = value as Int
                    val eventCount = count.toLong()
                    val reason = DiscardReason.INVALID_PAYLOD
                    val key = entry.key
                    val field = holder.metricsStore as EventStore
                    field.recordLoss(eventCount, reason, key)
                }
                return null
            }
        }
    }

    override fun onCancel() {
        val cancelable = owner as CancelableTask
        // Cancellation comes first, so the runnable in data runs after the task is cancelled.
        cancelable.cancel()
        val runnable = data as androidx.fragment.app.g_2
        runnable.run()
    }

    override fun onComplete(task: TaskResult) {
        val sender = owner as IntentSender
        val intent = data as Intent
        // The intent is sent whatever the task's outcome, because the result is not inspected.
        sender.send(intent)
    }

    override fun run(changed: CameraChanged) {
        val listener = owner as Listener
        val mapImpl = data as NativeMapImpl
        // Passes each camera change to MapController.a together with this listener and map.
        MapController.a(listener, mapImpl, changed)
    }

    override fun then(task: TaskResult): Any? {
        val map = owner as SynchronizedMap
        val key = data as String
        // Removal happens under the map's monitor. The task is returned unchanged, so the
        // continuation passes the original result on.
        synchronized(map) {
            val store = map.pending as ConcurrentStore
            store.remove(key)
            return task
        }
    }
}
