/*
 * A single Runnable carries many small deferred jobs. Each constructor stores an integer kind and
 * two untyped slots, payload and target, and run() switches on kind, casts those slots to the
 * types that branch expects and does one job. The jobs cover draining serial and limited work
 * queues, completing async task continuations and listener callbacks, handling an IPC binder
 * connection and request timeouts, finishing Play services sign-in and connection flows,
 * delivering a finished future to a callback, installing a Sentry network breadcrumbs integration
 * and settling a swipe-dismiss animation. A slot holding the wrong type fails with
 * ClassCastException only when run() reaches the cast. The serial-queue worker also uses payload
 * as mutable state for the task in progress, which toString reads.
 */
package app.tasks

import app.async.AsyncExecutors
import app.async.CompletionSource
import app.async.ContinuationCompleter
import app.async.FailureListener
import app.async.SuccessListener
import app.async.SuccessStep
import app.async.TaskCallbackHolder
import app.async.TaskExecutionException
import app.async.TaskImpl
import app.async.TaskListener
import app.async.TaskResult
import app.auth.SignInResponse
import app.checks.ThreadChecks
import app.constraints.ConstraintsListeners
import app.consumers.ValueConsumer
import app.charging.ui3.EmptyContext
import app.coroutines.CoroutineBuildersKt
import app.coroutines.FlowDispatcher
import app.coroutines.ResumableContinuation
import app.delay.DelayedScheduler
import app.dispatch.DispatchSupport
import app.dispatch.LimitedWorkDispatcher
import app.drawing.FirstDrawListener
import app.errors.IpcException
import app.executors.SerialTaskExecutor
import app.fontrequest.FontRequestHolder
import app.fonts.FontCallback
import app.foreground.ForegroundDispatcher
import app.functions.ZeroArgFunction
import app.futures.FailureAccessFuture
import app.futureutils.FutureUtils
import app.glide.ExecutorThreadFactory
import app.graphics.CompletionSignal
import app.helpers.AppUtils
import app.holders.ValueHolder
import app.images.DrawState
import app.ipc.ConnectionTask
import app.ipc.IpcConnection
import app.ipc.IpcRequest
import app.logging.WorkLogger
import app.model.IpcMessenger
import app.model.WorkItem
import app.push.PushRegistry
import app.pushlog.PushLogger
import app.sequential.SerialWorkQueue
import app.signin.SignInHandler
import app.support2.StringHelpers
import app.ui.AbstractValueDecoder
import app.ui.ContinuationUtils
import app.ui.IntegrationRegistry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.IBinder
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.e0_2
import com.google.android.gms.common.api.internal.f0_2
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.net.CronetProviderInstaller
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.util.concurrent.FutureCallback
import io.sentry.android.core.NetworkBreadcrumbsIntegration
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.logging.Level

/**
 * Runnable that performs one of several small tasks; [kind] selects which one [run] executes.
 */
class TaskDispatcher : Runnable {

    /**
     * Selects the branch in run() and toString(). A value with no explicit branch, such as 29 or
     * -1, falls through to the final else in run() and reaches the listener-warning loop.
     */
    val kind: Int
    /**
     * Mutable because the kind 10 worker overwrites it with each polled task and clears it
     * afterwards, and the kind 17 loop replaces it with the next task it takes.
     */
    var payload: Any? = null
    /**
     * Usually the object the job acts on or reports to; each branch casts it to its own expected
     * type.
     */
    val target: Any?

    constructor(kind: Int, payload: Any?, target: Any?) {
        // General form: the caller picks the kind and must supply the payload and target types
        // that this kind's branch in run() casts to.
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Fixes kind 26, whose branch invokes the function and only then signals completion, so a
     * waiter on the signal sees the function's effects.
     */
    constructor(aCoroutine: ZeroArgFunction, coroutine: CompletionSignal) {
        this.kind = 26;
        this.payload = aCoroutine;
        this.target = coroutine
    }

    /**
     * The first argument goes into target and the second into payload, the reverse of the general
     * constructor. For example, TaskDispatcher(callback, future, false, 23) gives target =
     * callback and payload = future, which matches branch 23: it casts target to FutureCallback
     * and payload to the future.
     */
    constructor(aCoroutine: Any?, coroutine: Any?, flag: Boolean, aCoroutine2: Int) {
        this.kind = aCoroutine2;
        this.target = aCoroutine;
        this.payload = coroutine
    }

    /**
     * Creates the kind 10 worker for a SerialWorkQueue. Payload stays null until the first poll,
     * so toString reports the queue state rather than a running task.
     */
    constructor(queue: SerialWorkQueue) {
        this.kind = 10;
        this.target = queue;
    }

    /**
     * Kind 13: run() casts target to the behavior and payload to the view it reposts itself on.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        this.kind = 13;
        this.target = behavior;
        this.payload = view;
    }

    /**
     * Kind 18: payload is the cache key. The worker's item is looked up under the processor lock.
     * Only when the lookup finds an item that has constraints is it registered with the
     * ForegroundDispatcher under that dispatcher's lock. The processor lock is released before the
     * dispatcher lock is taken, so the two are never held together.
     */
    private fun publishCachedEntry() {
        val processor = (this.target as ForegroundDispatcher).workManager.processor
        val cacheKey = this.payload as String
        val entry = synchronized(processor.lock) {
            processor.findWorker(cacheKey)?.item
        }
        // An unknown key (null worker) or an item without constraints leaves both tracking maps
        // untouched.
        if (entry != null && entry.hasConstraints()) {
            val dispatcher = this.target as ForegroundDispatcher
            synchronized(dispatcher.lock) {
                dispatcher.trackedItems.put(AppUtils.toSnapshot(entry), entry)
                // The listener job returned here is stored under the same snapshot key as the item
                // above, so trackedItems and trackedJobs stay keyed alike for the same entry.
                val entryWriter = ConstraintsListeners.listen(
                    dispatcher.constraintsTracker, entry, dispatcher.taskExecutor.dispatcher, dispatcher
                )
                dispatcher.trackedJobs.put(AppUtils.toSnapshot(entry), entryWriter)
            }
        }
    }

    /**
     * Kind 24: runs target, then asks the SerialTaskExecutor in payload to schedule its next task.
     * Because scheduling sits in finally, the executor keeps advancing even when the runnable
     * throws. That exception still propagates after scheduleNext returns.
     */
    private fun prepareRequest() {
        try {
            (this.target as Runnable).run()
        } finally {
            synchronized((this.payload as SerialTaskExecutor).lock) {
                (this.payload as SerialTaskExecutor).scheduleNext()
            }
        }
    }

    /**
     * Kind 27: payload is the connection and target the possibly null binder. All work happens
     * under the connection's monitor. A null binder or a RemoteException while building the
     * messenger ends in fail() with a message; otherwise the connection moves to state 2 and a
     * ConnectionTask is queued.
     */
    private fun onServiceConnected() {
        val connection = this.payload as IpcConnection
        val binder = this.target as IBinder?
        synchronized(connection) {
            if (binder != null) {
                try {
                    connection.messenger = IpcMessenger(binder)
                } catch (e: RemoteException) {
                    connection.fail(e.message)
                    return
                }
                // The state is set while the connection monitor is still held and before the
                // ConnectionTask is handed to the client's executor.
                connection.state = 2
                (connection.client.executor as ScheduledExecutorService).execute(ConnectionTask(connection, 0))
                return
            }
            connection.fail("Null service connection")
        }
    }

    private fun onRequestTimeout() {
        val connection = this.payload as IpcConnection
        val requestId = (this.target as IpcRequest).id
        synchronized(connection) {
            // A request that is no longer in pendingRequests makes the timeout a no-op: nothing is
            // logged, failed or unbound.
            val request = connection.pendingRequests.get(requestId) as IpcRequest? ?: return

            AbstractValueDecoder.logWarning("MessengerIpcClient", "Timing out request: $requestId")
            // The request leaves the pending map before it is failed, and unbindIfIdle runs last,
            // after this request is no longer counted as pending.
            connection.pendingRequests.remove(requestId)
            request.fail(IpcException("Timed out waiting for response", null))
            connection.unbindIfIdle()
        }
    }

    /**
     * Runs queued tasks until the queue is empty; an interrupt noticed between tasks is
     * restored on the thread when the worker stops.
     */
    fun drainSerialQueue() {
        // Tracks whether this worker has claimed the queue. The claim happens once, on the first
        // pass through the loop, and later passes only poll.
        var started = false
        var interruptedDuringTask = false
        try {
            while (true) {
                // Every read and write of workerState and the queue happens under the queue's
                // monitor.
                synchronized((this.target as SerialWorkQueue).queue) {
                    if (!started) {
                        val queue = this.target as SerialWorkQueue
                        // State 4 is RUNNING (see toString). If another worker already holds it,
                        // this one returns without running anything and without touching the run
                        // count.
                        if (queue.workerState == 4) {
                            return
                        }

                        // Counted once per successful claim, not once per task.
                        queue.workerRunCount += 1L
                        queue.workerState = 4
                        started = true
                    }

                    // The polled task is kept in payload so toString can show running={task}. When
                    // the poll is empty, the state goes back to IDLE (1) under the same lock that
                    // observed the empty queue, and the worker returns.
                    this.payload = (this.target as SerialWorkQueue).queue.poll() as Runnable?
                    if (this.payload == null) {
                        (this.target as SerialWorkQueue).workerState = 1
                        return
                    }
                }

                // Thread.interrupted() clears the flag, so each task starts uninterrupted. The OR
                // keeps a record that an interrupt was seen at some point during the drain.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()

                // A RuntimeException is logged and the loop moves on to the next task. An Error
                // propagates to run(), whose kind 10 branch resets the state to IDLE.
                try {
                    (this.payload as Runnable).run()
                } catch (e: RuntimeException) {
                    SerialWorkQueue.logger.log(
                        Level.SEVERE, "Exception while executing runnable " + (this.payload as Runnable), e
                    )
                } finally {
                    // Clearing payload makes toString fall back to reporting the state between
                    // tasks.
                    payload = null
                }
            }
        } finally {
            // The interrupt is re-raised on every exit path: an empty queue, a claim held by
            // another worker, or an Error.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Kind 17: payload starts as the first task and target is the LimitedWorkDispatcher. Tasks run
     * back to back, each next task coming from nextTask(), until that returns null or the worker
     * hands itself back.
     */
    private fun drainQueue() {
        try {
            var count = 0

            while (true) {
                // Any Throwable from a task goes to handleException with an empty context and does
                // not stop the loop.
                try {
                    (this.payload as Runnable).run()
                } catch (e: Throwable) {
                    CoroutineBuildersKt.handleException(e, EmptyContext.instance)
                }

                // The next task is stored in payload before the yield check, so a worker that
                // re-dispatches itself resumes with exactly this task.
                val next = (this.target as LimitedWorkDispatcher).nextTask() ?: return
                this.payload = next

                // After every 16 tasks, give the worker back to the dispatcher if it wants it.
                if (++count >= 16) {
                    val dispatcher = this.target as LimitedWorkDispatcher
                    // Trace: after the 16th task the count is 16. If the dispatcher reports that
                    // dispatch is needed, this same runnable is re-dispatched and the current call
                    // returns. If not, the count stays at 16 or more, so the check repeats after
                    // every later task.
                    if (DispatchSupport.isDispatchNeededSafely(dispatcher.dispatcher, dispatcher)) {
                        val current = this.target as LimitedWorkDispatcher
                        DispatchSupport.dispatchSafely(current.dispatcher, current, this)
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            // Only failures outside task execution reach this point, since task errors are caught
            // above. The running-worker count drops under workerLock and the error is rethrown.
            val dispatcher = this.target as LimitedWorkDispatcher
            synchronized(dispatcher.workerLock) {
                LimitedWorkDispatcher.runningWorkers.decrementAndGet(dispatcher)
            }
            throw e
        }
    }

    /**
     * The outer when sends kinds with helper methods to those methods; every other kind is handled
     * inline in the nested when. A return inside any branch simply ends this run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.kind) {
            // Runtime exceptions are handled inside the drain, so this catch sees only an Error.
            // It resets the state to IDLE under the queue lock, so a later worker's claim is not
            // blocked by a stale RUNNING state, and then rethrows.
            10 -> try {
                drainSerialQueue()
            } catch (e: Error) {
                synchronized((this.target as SerialWorkQueue).queue) {
                    (this.target as SerialWorkQueue).workerState = 1
                }
                throw e
            }
            17 -> drainQueue()
            18 -> publishCachedEntry()
            24 -> prepareRequest()
            27 -> onServiceConnected()
            28 -> onRequestTimeout()
            else -> {
                when (this.kind) {
                    0 -> {
                        // Kind 0: resumes the intercepted continuation of the payload call with a
                        // failed Result that carries the exception in target.
                        ContinuationUtils.intercepted(this.payload as PendingCall)
                            .resumeWith(Result.failure(this.target as Exception))
                    }
                    1 -> {
                        // Kind 1: target is the thread factory and payload the task. When
                        // preventNetworkOperations is set, the thread policy makes network access
                        // on this thread fatal, and that policy stays on the thread after the task
                        // returns.
                        val factory = this.target as ExecutorThreadFactory
                        if (factory.preventNetworkOperations) {
                            StrictMode.setThreadPolicy(
                                StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                            )
                        }
                        // Every Throwable from the task is swallowed here. It is logged only when
                        // the GlideExecutor tag is loggable at the level passed, so the worker
                        // thread never dies from it.
                        try {
                            (this.payload as Runnable).run()
                        } catch (e: Throwable) {
                            if (Log.isLoggable("GlideExecutor", 6)) {
                                AbstractValueDecoder.logError("GlideExecutor", "Request threw uncaught throwable", e)
                            }
                        }
                    }
                    2 -> {
                        val context = this.payload as Context
                        val source = this.target as CompletionSource
                        try {
                            CronetProviderInstaller.zzc(context)
                            // The CompletionSource gets null on normal return, or any Exception
                            // thrown by the installer call. A non-Exception Throwable propagates
                            // and leaves the source uncompleted.
                            source.setResult(null)
                        } catch (e: Exception) {
                            source.setException(e)
                        }
                    }
                    3 -> {
                        // Kind 3: payload is the finished antecedent task and target the
                        // completer. A canceled antecedent cancels the result task without running
                        // the continuation.
                        val task = this.payload as TaskResult
                        val canceled = task.isCanceled()
                        val completer = this.target as ContinuationCompleter
                        if (canceled) {
                            completer.resultTask.cancel()
                        } else {
                            val result = try {
                                completer.continuation.then(task)
                            } catch (e: TaskExecutionException) {
                                // Example: a TaskExecutionException wrapping an IOException
                                // completes the result task with the IOException itself. If its
                                // cause is not an Exception, for example an Error, the wrapper is
                                // used instead.
                                if (e.cause is Exception) {
                                    completer.resultTask.setException(e.cause as Exception)
                                    return
                                }
                                completer.resultTask.setException(e)
                                return
                            } catch (e: Exception) {
                                completer.resultTask.setException(e)
                                return
                            }
                            completer.resultTask.setResult(result)
                        }
                    }
                    4 -> {
                        // Kind 4: the continuation returns another task rather than a value, and
                        // the completer is chained onto that task's outcome. Exceptions thrown by
                        // the continuation are unwrapped the same way as in kind 3.
                        val completer = this.target as ContinuationCompleter
                        val next = try {
                            completer.continuation.then(this.payload as TaskResult) as TaskResult?
                        } catch (e: TaskExecutionException) {
                            if (e.cause is Exception) {
                                completer.resultTask.setException(e.cause as Exception)
                                return
                            }
                            completer.resultTask.setException(e)
                            return
                        } catch (e: Exception) {
                            completer.resultTask.setException(e)
                            return
                        }
                        // A null task from the continuation is reported through onFailure as a
                        // NullPointerException, so the chain still completes.
                        if (next == null) {
                            completer.onFailure(NullPointerException("Continuation returned null"))
                        } else {
                            // With the immediate executor, the completer's callbacks run on
                            // whatever thread completes the returned task.
                            val executor = AsyncExecutors.immediate
                            next.addOnSuccessListener(executor, completer)
                            next.addOnFailureListener(executor, completer)
                            next.addOnCanceledListener(executor, completer)
                        }
                    }
                    5 -> {
                        // Kinds 5 to 7 share a pattern. The listener is read and invoked while
                        // holding the holder's handle monitor, and a null listener means no call
                        // is made.
                        synchronized((this.target as TaskCallbackHolder).handle) {
                            val listener = (this.target as TaskCallbackHolder).listener as TaskListener?
                            if (listener != null) {
                                listener.onComplete(this.payload as TaskResult)
                            }
                        }
                    }
                    6 -> {
                        synchronized((this.target as TaskCallbackHolder).handle) {
                            val listener = (this.target as TaskCallbackHolder).listener as FailureListener?
                            if (listener != null) {
                                val exception = (this.payload as TaskResult).getException()
                                // A failure callback needs a non-null exception; if the task has
                                // none, checkNotNull throws instead of calling the listener.
                                Preconditions.checkNotNull(exception)
                                listener.onFailure(exception)
                            }
                        }
                    }
                    7 -> {
                        synchronized((this.target as TaskCallbackHolder).handle) {
                            val listener = (this.target as TaskCallbackHolder).listener as SuccessListener?
                            if (listener != null) {
                                listener.onSuccess((this.payload as TaskResult).getResult())
                            }
                        }
                    }
                    8 -> {
                        // Kind 8: here the holder's handle is the success step, and its outcome is
                        // routed to the holder itself. A CancellationException becomes onCanceled,
                        // a TaskExecutionException is unwrapped as in kind 3, and any other
                        // Exception becomes onFailure.
                        val holder = this.target as TaskCallbackHolder
                        val next = try {
                            (holder.handle as SuccessStep).then((this.payload as TaskResult).getResult())
                        } catch (e: TaskExecutionException) {
                            if (e.cause is Exception) {
                                holder.onFailure(e.cause as Exception)
                                return
                            }
                            holder.onFailure(e)
                            return
                        } catch (e: CancellationException) {
                            holder.onCanceled()
                            return
                        } catch (e: Exception) {
                            holder.onFailure(e)
                            return
                        }
                        // As in kind 4, a null task becomes a NullPointerException failure.
                        // Otherwise the holder listens to the returned task on the immediate
                        // executor.
                        if (next == null) {
                            holder.onFailure(NullPointerException("Continuation returned null"))
                            return
                        }
                        val executor = AsyncExecutors.immediate
                        next.addOnSuccessListener(executor, holder)
                        next.addOnFailureListener(executor, holder)
                        next.addOnCanceledListener(executor, holder)
                    }
                    9 -> {
                        // Kind 9: payload is the task to complete and target the Callable. Every
                        // outcome completes the task: a value, an Exception as is, or any other
                        // Throwable wrapped in RuntimeException.
                        val task = this.payload as TaskImpl
                        try {
                            task.setResult((this.target as Callable<*>).call())
                        } catch (e: Exception) {
                            task.setException(e)
                        } catch (e: Throwable) {
                            task.setException(RuntimeException(e))
                        }
                    }
                    11 -> {
                        // Kind 11: a holder with no callback drops the loaded Typeface silently.
                        val callback = (this.payload as FontRequestHolder).callback as FontCallback?
                        if (callback != null) {
                            callback.onFontLoaded(this.target as Typeface)
                        }
                    }
                    // Kind 12: passes target, which may be null, straight to the consumer in
                    // payload.
                    12 -> (this.payload as ValueConsumer).accept(this.target)
                    13 -> {
                        // Kind 13: while the behavior's a is non-null and continueSettling()
                        // returns true, the runnable reposts itself for the view's next animation
                        // frame. It therefore repeats once per frame until settling finishes.
                        val dragHelper = (this.target as SwipeDismissBehavior<*>).a
                        if (dragHelper != null && dragHelper.continueSettling()) {
                            (this.payload as View).postOnAnimation(this)
                        }
                    }
                    14 -> {
                        val drawState = DrawState.getInstance()
                        // The main-thread assertion runs before any state changes, so a call from
                        // another thread throws before it can mark anything drawn.
                        ThreadChecks.assertMainThread()
                        drawState.firstFrameDrawn.set(true)
                        (this.target as FirstDrawListener).state.drawn = true
                        val view = (this.target as FirstDrawListener).view
                        // The listener removed is the one in payload, not target. After the global
                        // and per-listener flags are set, target's callbacks are cleared.
                        view.viewTreeObserver.removeOnDrawListener(this.payload as FirstDrawListener)
                        (this.target as FirstDrawListener).state.callbacks.clear()
                    }
                    // Kind 15: resumes the continuation in target on the dispatcher held in
                    // payload.
                    15 -> (this.target as ResumableContinuation).resumeOn(this.payload as FlowDispatcher)
                    16 -> {
                        // Kind 16: logs the work item's id under the scheduler's tag, then hands
                        // the item to the target scheduler's inner scheduler.
                        val logger = WorkLogger.get()
                        val tag = DelayedScheduler.TAG
                        val item = this.payload as WorkItem
                        logger.debug(tag, "Scheduling work " + item.id)
                        (this.target as DelayedScheduler).scheduler.schedule(item)
                    }
                    19 -> {
                        // Kind 19: looks up the connection registered for the handler's apiKey.
                        // With no match, the result is ignored. On success, connected is set
                        // first, then the remote service is requested either with the stored
                        // account accessor or connectionless.
                        val handler = this.target as SignInHandler
                        val connection = (handler.manager as com.google.android.gms.common.api.internal.i_2).j
                            .get(handler.apiKey as com.google.android.gms.common.api.internal.b_2)
                                as com.google.android.gms.common.api.internal.D_2?
                        if (connection != null) {
                            val result = this.payload as ConnectionResult
                            if (result.isSuccess) {
                                handler.connected = true
                                val client = handler.client as Api.Client
                                // A sign-in client gets its service only once an accessor is
                                // stored. Branch 21 stores an accessor and scopes on a handler
                                // with these same fields and calls getRemoteService only when
                                // connected is already true. So the service is requested by
                                // whichever of the two runs second.
                                if (client.requiresSignIn()) {
                                    if (handler.connected) {
                                        val accessor = handler.accountAccessor as IAccountAccessor?
                                        if (accessor != null) {
                                            client.getRemoteService(accessor, handler.scopes as Set<Scope>?)
                                        }
                                    }
                                } else {
                                    // A SecurityException from a connectionless request is logged,
                                    // the client is disconnected, and the connection receives
                                    // ConnectionResult(10).
                                    try {
                                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn())
                                    } catch (e: SecurityException) {
                                        AbstractValueDecoder.logError(
                                            "GoogleApiManager", "Failed to get service from broker. ", e
                                        )
                                        client.disconnect("Failed to get service from broker.")
                                        connection.p(ConnectionResult(10), null)
                                    }
                                }
                            } else {
                                connection.p(result, null)
                            }
                        }
                    }
                    20 -> {
                        val holder = this.payload as ListenerHolder<*>
                        val notifier = this.target as ListenerHolder.Notifier<Any?>
                        val listener = holder.b
                        // Kind 20: target is the notifier and payload the holder. When the
                        // holder's b is null, onNotifyListenerFailed is called instead of
                        // notifying.
                        if (listener == null) {
                            notifier.onNotifyListenerFailed()
                        } else {
                            try {
                                notifier.notifyListener(listener)
                            } catch (e: RuntimeException) {
                                notifier.onNotifyListenerFailed()
                                // A RuntimeException from the listener triggers the failure
                                // callback first and is then rethrown to the caller.
                                throw e
                            }
                        }
                    }
                    21 -> {
                        // Kind 21: handles the sign-in response in payload for the coordinator in
                        // target. A failed connection result goes straight to onConnectionFailure.
                        val response = this.payload as SignInResponse
                        val result = response.connectionResult
                        val success = result.isSuccess
                        val coordinator = this.target as com.google.android.gms.common.api.internal.T_2
                        if (success) {
                            val accountResponse = response.accountResponse
                            Preconditions.checkNotNull(accountResponse)
                            val accountResult = accountResponse.c
                            // The sign-in can succeed while the account lookup fails. That case
                            // reports the account result as the failure, disconnects, and returns
                            // before the common disconnect below, so each path disconnects exactly
                            // once.
                            if (!accountResult.isSuccess) {
                                val message = accountResult.toString()
                                AbstractValueDecoder.logWarningWithThrowable(
                                    "SignInCoordinator",
                                    "Sign-in succeeded with resolve account failure: " + message,
                                    Exception()
                                )
                                coordinator.j.onConnectionFailure(accountResult)
                                coordinator.i.disconnect()
                                return
                            }
                            val handler = coordinator.j
                            val binder = accountResponse.b
                            var accessor: IAccountAccessor? = null
                            // queryLocalInterface returns an implementation living in this process
                            // when there is one. Otherwise the binder is wrapped together with the
                            // same descriptor string.
                            if (binder != null) {
                                val local = binder.queryLocalInterface(
                                    "com.google.android.gms.common.internal.IAccountAccessor"
                                )
                                accessor = if (local is IAccountAccessor) {
                                    local
                                } else {
                                    com.google.android.gms.common.internal.T_2(
                                        binder, "com.google.android.gms.common.internal.IAccountAccessor"
                                    )
                                }
                            }
                            val scopes = coordinator.g
                            // Both an accessor and scopes are required. If either is missing,
                            // ConnectionResult(4) is reported instead of requesting the service.
                            if (accessor != null && scopes != null) {
                                handler.accountAccessor = accessor
                                handler.scopes = scopes
                                if (handler.connected) {
                                    (handler.client as Api.Client).getRemoteService(accessor, scopes)
                                }
                            } else {
                                AbstractValueDecoder.logWarningWithThrowable(
                                    "GoogleApiManager", "Received null response from onSignInSuccess", Exception()
                                )
                                handler.onConnectionFailure(ConnectionResult(4))
                            }
                        } else {
                            coordinator.j.onConnectionFailure(result)
                        }
                        // Reached by the success and connection-failure paths alike.
                        coordinator.i.disconnect()
                    }
                    22 -> {
                        // Kind 22: does nothing unless the target callback's b is true. The
                        // branches are tried in order: a nonzero error with a resolution starts
                        // GoogleApiActivity with request code 1, then an available resolution
                        // intent, then error code 18, then the fallback that clears c and passes
                        // the result to j.
                        if ((this.target as f0_2).b) {
                            val result = (this.payload as com.google.android.gms.common.api.internal.d0_2).b
                            if (result.errorCode != 0 && result.resolution != null) {
                                val callback: LifecycleCallback = this.target as f0_2
                                val fragment = callback.a
                                val activity = callback.a()
                                val resolution = result.resolution
                                Preconditions.checkNotNull(resolution)
                                val clientId = (this.payload as com.google.android.gms.common.api.internal.d0_2).a
                                val intent = Intent(activity, GoogleApiActivity::class.java)
                                intent.putExtra("pending_intent", resolution)
                                intent.putExtra("failing_client_id", clientId)
                                intent.putExtra("notify_manager", false)
                                (fragment as com.google.android.gms.common.api.internal.m_2)
                                    .startActivityForResult(intent, 1)
                            } else {
                                val callback = this.target as f0_2
                                val activity = callback.a()
                                val errorCode = result.errorCode
                                // A non-null intent for this error code selects zag with request
                                // code 2, and the callback is passed along.
                                if (callback.e.getErrorResolutionIntent(activity, errorCode, null) != null) {
                                    val resolvingActivity = callback.a()
                                    val fragment = callback.a
                                    callback.e.zag(
                                        resolvingActivity,
                                        fragment as com.google.android.gms.common.api.internal.m_2,
                                        result.errorCode,
                                        2,
                                        callback
                                    )
                                } else if (result.errorCode == 18) {
                                    // The dialog built here is passed, wrapped together with this
                                    // runnable, to zac with the application context rather than
                                    // the activity.
                                    val dialog = callback.e.zab(callback.a(), callback)
                                    val applicationContext = callback.a().applicationContext
                                    callback.e.zac(applicationContext, e0_2(this, dialog))
                                } else {
                                    // Fallback when none of the earlier cases applies: c is
                                    // cleared to null before j receives the result and client id.
                                    val clientId = (this.payload as com.google.android.gms.common.api.internal.d0_2).a
                                    callback.c.set(null)
                                    callback.j(result, clientId)
                                }
                            }
                        }
                    }
                    23 -> {
                        // Kind 23: payload is the future and target the callback. A future that
                        // exposes its failure directly is reported through that fast path without
                        // calling get.
                        val future: Future<*> = this.payload as com.google.common.util.concurrent.y_2
                        val fastPath = future is FailureAccessFuture
                        val callback = this.target as FutureCallback<Any?>
                        if (fastPath) {
                            val failure = (future as FailureAccessFuture).tryInternalFastPathGetFailure()
                            if (failure != null) {
                                callback.onFailure(failure)
                                return
                            }
                        }

                        val value = try {
                            // The future must already be done. Otherwise the IllegalStateException
                            // thrown here is caught below and passed to onFailure, so the callback
                            // is never blocked waiting.
                            if (!future.isDone) {
                                throw IllegalStateException(
                                    AbstractValueDecoder.formatLenient("Future was expected to be done: %s", future)
                                )
                            }

                            FutureUtils.getDone(future)
                        } catch (e: ExecutionException) {
                            // An ExecutionException is unwrapped to its cause. Any other
                            // Throwable, including the not-done error above, reaches onFailure as
                            // is.
                            callback.onFailure(e.cause)
                            return
                        } catch (e: Throwable) {
                            callback.onFailure(e)
                            return
                        }

                        callback.onSuccess(value)
                    }
                    25 -> {
                        val integration = this.target as NetworkBreadcrumbsIntegration
                        // Kind 25: installation runs only while the integration's e is false. The
                        // token taken from d.a() is closed whether installation succeeds or
                        // throws.
                        if (!integration.e) {
                            val token = integration.d.a()
                            try {
                                integration.g = io.sentry.android.core.P_2(
                                    integration.b, (this.payload as SentryOptions).dateProvider
                                )
                                // Only when this check returns true is NetworkBreadcrumbs
                                // registered. Either outcome is logged at DEBUG.
                                if (io.sentry.android.core.internal.util.a_2.f(
                                        integration.a, integration.c, integration.b, integration.g
                                    )
                                ) {
                                    integration.c.e(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration installed.")
                                    IntegrationRegistry.register("NetworkBreadcrumbs")
                                } else {
                                    integration.c.e(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration not installed.")
                                }
                            } catch (e: Throwable) {
                                // This mirrors try-with-resources: a failure to close is attached
                                // as suppressed to the original error, and the original error is
                                // the one rethrown.
                                try {
                                    token.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            token.close()
                        }
                    }
                    // Kind 26: the signal is sent only after invoke() returns normally. An
                    // exception from the function skips the signal.
                    26 -> {
                        (this.payload as ZeroArgFunction).invoke()
                        (this.target as CompletionSignal).signal()
                    }
                    else -> {
                        // One warning per listener reference still alive. For example, three
                        // references with one cleared produce two warnings, and an empty list
                        // produces none.
                        for (reference in PushRegistry.getInstance().getLifecycleListeners() as List<WeakReference<*>>) {
                            if (reference.get() != null) {
                                PushLogger.instance.warn(
                                    "Notification url clicked, please override onNotificationUrlClicked if you want to receive these events.",
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            10 -> {
                // Kind 10: a worker in the middle of a task shows that task; between tasks it
                // shows the queue state.
                val running = this.payload as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=$running}"
                } else {
                    val builder = StringBuilder().append("SequentialExecutorWorker{state=")
                    val state = (this.target as SerialWorkQueue).workerState
                    // Example: an idle worker prints SequentialExecutorWorker{state=IDLE}. A state
                    // outside 1 to 4 appends the literal null.
                    val stateName = when (state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> null
                    }

                    builder.append(stateName).append("}").toString()
                }
            }
            23 -> {
                val helper = StringHelpers.toStringHelper(this)
                // The callback is appended as a new node at the end of the helper's linked list:
                // the old tail's next is linked before tail moves, so the callback appears in the
                // helper's output.
                val holder = ValueHolder(18, false)
                helper.tail.next = holder
                helper.tail = holder
                holder.value = this.target as FutureCallback<*>
                helper.toString()
            }
            else -> super.toString()
        }

    }
}
