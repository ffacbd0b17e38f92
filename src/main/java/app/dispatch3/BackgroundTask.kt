/*
 * Runs one small job chosen by kind, casting target to the type that job expects; a target of the
 * wrong type makes the cast throw ClassCastException when it is reached. The jobs include
 * force-releasing a wake lock, replaying the last pointer event, continuing a bottom-sheet settle
 * or a list auto-scroll, draining a task queue on a pool thread, failing a pending call with a
 * timeout, and passing notification events to every live registered listener. The auto-scroll job
 * reposts this same runnable to run again on the next animation frame, and a failed task run
 * resubmits it to a thread pool.
 */
package app.dispatch3

import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import autoscroll.AutoScroller
import callbacks.NotificationCallbacks
import com.google.android.gms.common.api.internal.D_2
import com.google.android.gms.common.api.internal.T_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.ValueHolder
import drag.DragHelper
import events.ActionEvent
import eventtypes.ActionExecutedEvent
import eventtypes.ActionFailedEvent
import eventtypes.ActionQueuedEvent
import eventtypes.ActionReceivedEvent
import eventtypes.ActionSkippedEvent
import eventtypes.ActionStartedEvent
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import logging.Logs
import push.PushModule
import selrato.SelraTo
import re.notifica.push.ui.notifications.fragments.NotificareMapFragment
import refresh.RefreshScheduler
import sheets.StateSettler
import taskqueue.TaskExecutor
import tasklog.TaskLog
import tasks.ListenerEntry
import tasks.TaskCallback
import tasks.TaskCompletion
import views.ViewCompatState
import widget.StatefulView

/** Runnable that performs one of several small jobs, selected by [kind], on [target]. */
public class BackgroundTask(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val wakeLock = target as WakeLockHolder
        synchronized(wakeLock.lock) {
          // Only a lock still held when this runs is released, and the check and release happen
          // under wakeLock.lock so a concurrent release cannot interleave with them.
          if (wakeLock.isHeld()) {
            Logs.logWarning("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
            wakeLock.releaseOnce()
            // If one release left the lock held, heldCount is forced to 1 before releaseRemaining
            // is called.
            if (wakeLock.isHeld()) {
              wakeLock.heldCount = 1
              wakeLock.releaseRemaining()
            }
          }
        }
      }
      1 -> {
        val entry = target as ListenerEntry
        synchronized(entry.lock) {
          // A null listener makes this a no-op; reading and notifying under entry.lock keeps the
          // listener from being swapped between the read and the call.
          val callback = entry.listener as TaskCallback?
          if (callback != null) {
            callback.notifyListener()
          }
        }
      }
      2 -> {
        val view = target as AndroidComposeView
        // Removes any other queued posts of this runnable from the view's queue before the event
        // is replayed.
        view.removeCallbacks(this)
        val lastEvent = view.w0
        if (lastEvent != null) {
          val isMouse = lastEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
          val actionMasked = lastEvent.actionMasked
          // Mouse events are resent unless the last one was HOVER_EXIT or UP, and events from
          // other tool types unless it was UP, so a finished gesture is never replayed.
          val shouldResend =
              if (isMouse) {
                actionMasked != MotionEvent.ACTION_HOVER_EXIT &&
                    actionMasked != MotionEvent.ACTION_UP
              } else {
                actionMasked != MotionEvent.ACTION_UP
              }
          if (shouldResend) {
            // Hover events are replayed as HOVER_MOVE and everything else as MOVE; for example a
            // touch DOWN becomes MOVE and a mouse HOVER_ENTER becomes HOVER_MOVE.
            val action =
                if (actionMasked != MotionEvent.ACTION_HOVER_MOVE &&
                    actionMasked != MotionEvent.ACTION_HOVER_ENTER) {
                  MotionEvent.ACTION_MOVE
                } else {
                  MotionEvent.ACTION_HOVER_MOVE
                }
            view.I(lastEvent, action, view.x0, false)
          }
        }
      }
      3 -> {
        val settler = target as StateSettler
        // Cleared before settling so a follow-up settle call can post this runnable again.
        settler.isPosted = false
        val behavior = settler.behavior as BottomSheetBehavior<*>
        val dragHelper = behavior.M
        // While the object read from M keeps returning true from continueSettling, settle is
        // called again with the same target state; once it stops, C is called with that state only
        // when L equals 2.
        if (dragHelper != null && dragHelper.continueSettling()) {
          settler.settle(settler.targetState)
        } else if (behavior.L == 2) {
          behavior.C(settler.targetState)
        }
      }
      4 -> {
        val autoScroller = target as AutoScroller
        if (autoScroller.animating) {
          val needsReset = autoScroller.needsReset
          val ramp = autoScroller.ramp
          // A pending reset restarts the ramp at the current time, with no stop time yet and
          // stopValue 0.5.
          if (needsReset) {
            autoScroller.needsReset = false
            val now = AnimationUtils.currentAnimationTimeMillis()
            ramp.startTime = now
            ramp.stopTime = -1L
            ramp.lastTime = now
            ramp.stopValue = 0.5f
          }
          // Animation ends once the ramp-down after a recorded stop time has fully elapsed or
          // shouldAnimate returns false; otherwise one scroll step is taken and the runnable
          // reposts itself.
          if (ramp.stopTime > 0L &&
              AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration ||
              !autoScroller.shouldAnimate()) {
            autoScroller.animating = false
          } else {
            val needsCancel = autoScroller.needsCancel
            val targetView = autoScroller.target

            // A one-shot synthetic ACTION_CANCEL is sent to the target view first, and the event
            // is recycled right after use.
            if (needsCancel) {
              autoScroller.needsCancel = false
              val uptimeMillis = SystemClock.uptimeMillis()
              val event =
                  MotionEvent.obtain(
                      uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
              targetView.onTouchEvent(event)
              event.recycle()
            }

            // A lastTime of zero means the ramp was never started, so no elapsed time can be
            // computed.
            if (ramp.lastTime == 0L) {
              throw RuntimeException("Cannot compute scroll delta before calling start()")
            }

            val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
            val rampValue = ramp.valueAt(currentAnimationTimeMillis)
            // lastTime advances right after use, so each frame scrolls only by the time since the
            // previous frame.
            val elapsed = currentAnimationTimeMillis - ramp.lastTime
            ramp.lastTime = currentAnimationTimeMillis
            // The factor 4r − 4r² is 0 at r=0 and at r=1 and peaks at 1 when r=0.5; with r=0.5, 16
            // ms elapsed and targetVelocityY 2, the delta is 32.
            val delta =
                (elapsed * (rampValue * 4.0f + -4.0f * rampValue * rampValue) * ramp.targetVelocityY)
                    .toInt()

            autoScroller.listView.scrollListBy(delta)

            // evaluated for its side effects only
            ViewCompatState.animatorMap
            // Keep on drawin'!
            targetView.postOnAnimation(this)
          }
        }
      }
      5 -> {
        val scheduler = target as RefreshScheduler
        // pending is reset before refresh runs, so the flag is already false while refresh
        // executes.
        scheduler.pending = false
        scheduler.refresh()
      }
      6 -> {
        (target as DragHelper).setDragState(0)
      }
      7 -> {
        // Drains tasks one after another on this thread until awaitTaskToRun, called while holding
        // the runner's monitor, returns null.
        while (true) {
          val runner = target as TaskExecutor
          val task = synchronized(runner) { runner.awaitTaskToRun() }
          if (task == null) return
          val queue = task.queue!!
          // Timing and log lines are produced only when FINE logging is enabled; otherwise
          // nanoTime stays -1 and is never read.
          val loggable: Boolean = TaskExecutor.logger.isLoggable(Level.FINE)
          val nanoTime: Long
          if (loggable) {
            // evaluated for its side effects only
            queue.runner.backend
            nanoTime = System.nanoTime()
            TaskLog.log(task, queue, "starting")
          } else {
            nanoTime = -1L
          }
          try {
            TaskExecutor.runTask(runner, task)
          } catch (e: Throwable) {
            // On failure this runnable is resubmitted to the pool from backend before the error is
            // rethrown, so task draining continues on another thread while this one unwinds; the
            // failure line is logged in finally either way.
            try {
              (runner.backend.value as ThreadPoolExecutor).execute(this)
              throw e
            } finally {
              if (loggable) {
                queue.runner.backend
                TaskLog.log(
                    task,
                    queue,
                    "failed a run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime),
                )
              }
            }
          }
          // Reached only after runTask returns normally; the loop then asks for the next task.
          if (loggable) {
            queue.runner.backend
            TaskLog.log(
                task,
                queue,
                "finished run in " + TaskLog.formatDuration(System.nanoTime() - nanoTime),
            )
          }
        }
      }
      8 -> {
        val manager = target as com.bumptech.glide.l_2
        manager.c.h(manager)
      }
      9 -> {
        (target as D_2).h()
      }
      10 -> {
        val client = ((target as ValueHolder).value as D_2).e
        client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
      }
      11 -> {
        (target as T_2).j.b(com.google.android.gms.common.a_2(4))
      }
      12, 13, 14, 15, 16, 17 -> {
        (target as io.sentry.android.replay.capture.b_2).invoke()
      }
      18 -> {
        val processor = target as io.sentry.logger.b_2
        // b runs at least once and repeats while c still holds 100 or more entries; any remainder
        // goes to c(false) under the token from e.a(), which is closed on both paths, with a
        // failing close added as suppressed to the original error.
        do {
          processor.b()
        } while (processor.c.size >= 100)
        val token = io.sentry.logger.b_2.e.a()
        try {
          if (processor.c.isNotEmpty()) {
            processor.c(false)
          }
        } catch (e: Throwable) {
          try {
            token.close()
          } catch (suppressed: Throwable) {
            e.addSuppressed(suppressed)
          }
          throw e
        }
        token.close()
      }
      19, 20, 21, 22, 23, 24 -> {
        // evaluated for its side effects only
        PushModule.instance
        // Each kind from 19 to 24 maps to one event class; references whose listener has been
        // cleared are skipped, and target is cast only when at least one live listener exists.
        for (reference in SelraTo.instance().lifecycleListeners) {
          val listener = reference.get()
          if (listener != null) {
            val event: ActionEvent =
                when (kind) {
                  19 -> target as ActionQueuedEvent
                  20 -> target as ActionStartedEvent
                  21 -> target as ActionExecutedEvent
                  22 -> target as ActionFailedEvent
                  23 -> target as ActionSkippedEvent
                  else -> target as ActionReceivedEvent
                }
            val notification = event.notification
            val action = event.action
            (listener as NotificationCallbacks).onAction(action, notification)
          }
        }
      }
      25 -> {
        val view = target as StatefulView
        // pendingRunnable is cleared first, so it is already null while drawableStateChanged runs.
        view.pendingRunnable = null
        view.drawableStateChanged()
      }
      26 -> {
        val searchText = target as SearchAutoComplete
        // The soft keyboard is shown only while f is true, and f is then set false, so repeated
        // posts show it once per setting of the flag.
        if (searchText.f) {
          (searchText.context.getSystemService("input_method") as InputMethodManager)
              .showSoftInput(searchText, 0)
          searchText.f = false
        }
      }
      27 -> {
        val menuView = (target as Toolbar).a
        // A null menuView or a null presenter makes this a no-op.
        if (menuView != null) {
          val presenter = menuView.C
          presenter?.showOverflowMenu()
        }
      }
      28 -> {
        val timeout = IOException("TIMEOUT")
        // The debug line is written only when trySetError accepts the timeout error; if it returns
        // false nothing else happens.
        if ((target as TaskCompletion).trySetError(timeout)) {
          Logs.logDebug("Rpc", "No response")
        }
      }
      else -> {
        // evaluated for its side effects only
        PushModule.instance
        // Same listener loop as kinds 19 to 24, but here target must be a NotificareMapFragment,
        // and each live listener gets onNotificationShown with its notification.
        for (reference in SelraTo.instance().lifecycleListeners) {
          val listener = reference.get()
          if (listener != null) {
            val notification = (target as NotificareMapFragment).notification
            (listener as NotificationCallbacks).onNotificationShown(notification)
          }
        }
      }
    }
  }
}
