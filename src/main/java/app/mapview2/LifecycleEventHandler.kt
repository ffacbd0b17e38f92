/*
 * Reacts to lifecycle events in one of several modes picked by kind. It can keep a resume listener
 * in a holder's list only while resumed, or tie a map view model's location listener, refresh
 * timer and overlay coroutine to start through destroy. It can also request missing permissions on
 * one chosen event, or, for any other kind, give a back-callback holder its dispatcher on create.
 * Kinds 0 to 3 return from their own branch, so only other kinds reach the final create handling.
 */
package app.mapview2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.activity.ActivityRef
import app.activity.BackCallbackHolder
import app.core3.BackInvokedCompat
import app.jobs.LifecycleResumeHolder
import app.listeners.ResumeListener
import app.map.HideOverlayCoroutine
import app.map.MapViewModel
import app.map2.MapHandler
import app.map2.PermissionStatus
import com.mapbox.maps.MapView
import java.util.concurrent.CopyOnWriteArrayList
import app.util4.AppHelpers as Helpers

/** Lifecycle observer whose behaviour is selected by [kind]. */
class LifecycleEventHandler : LifecycleEventObserver {
    /**
     * Chooses the branch in onStateChanged. Each kind casts target and payload to different types,
     * so a mismatched pair fails with ClassCastException on the first event.
     */
    val kind: Int
    val target: Any?
    val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(permHandlerList: LifecycleResumeHolder, listener: ResumeListener) {
        this.kind = 0
        val destroyed = Lifecycle.State.DESTROYED
        this.target = permHandlerList
        this.payload = listener
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val holder = target as LifecycleResumeHolder
                val state = Lifecycle.State.RESUMED
                val resumedEvent = Lifecycle.Event.ON_RESUME
                val listener = payload as ResumeListener
                val runnable = holder.invalidateCallback as Runnable
                val listenerList = holder.listeners as CopyOnWriteArrayList<ResumeListener>
                // The list is a CopyOnWriteArrayList, so adding here does not disturb an iteration
                // already in progress. The invalidate callback runs after the change.
                if (event == resumedEvent) {
                    listenerList.add(listener)
                    runnable.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.removeListener(listener)
                } else {
                    // Any other event is compared with the value n_2.a gives for RESUMED. Only a
                    // match removes the listener and reruns the callback; every other event is
                    // ignored.
                    val targetState = androidx.lifecycle.n_2.a(state)
                    if (event == targetState) {
                        listenerList.remove(listener)
                        runnable.run()
                    }
                }
                return
            }
            1 -> {
                val viewModel = target as MapViewModel
                val mapView = payload as MapView
                val ordinal2 = event.ordinal
                // Ordinals follow Lifecycle.Event's declaration order: 1 is ON_START, 2 ON_RESUME,
                // 3 ON_PAUSE, 4 ON_STOP and 5 ON_DESTROY. ON_CREATE and ON_ANY change nothing.
                if (ordinal2 == 4) {
                    val listener = viewModel.locationListener
                    if (listener != null) {
                        Helpers.locationTrackerOf(mapView).listeners.remove(listener)
                    }
                } else if (ordinal2 == 2) {
                    viewModel.onResumed()
                } else if (ordinal2 == 3) {
                    // Pausing cancels the refresh timer and clears the field, so a later pause
                    // finds null and does nothing.
                    val timer = viewModel.refreshTimer
                    if (timer != null) {
                        timer.cancel()
                        viewModel.refreshTimer = null
                    }
                } else if (ordinal2 == 5) {
                    val listener = viewModel.locationListener
                    if (listener != null) {
                        Helpers.locationTrackerOf(mapView).listeners.remove(listener)
                    }
                } else if (ordinal2 == 1) {
                    val listener = viewModel.locationListener
                    if (listener != null) {
                        // Starting re-adds the listener that stop and destroy remove from the
                        // map's location tracker. The overlay coroutine below is launched even
                        // when there is no listener.
                        val state = Helpers.locationTrackerOf(mapView)
                        state.listeners.add(listener)
                        // Deliver the last known point right away
                        val cameraState = state.lastPoint
                        if (cameraState != null) {
                            listener.onPointChanged(cameraState)
                        }
                    }
                    val scope = viewModel.viewModelScope
                    app.coroutines3.CoroutineBuildersKt.launch(scope, null, null, HideOverlayCoroutine(viewModel, null), 3)
                }
                return
            }
            2 -> {
                val permHandler = payload as MapHandler
                // Here target is the lifecycle event to react to. Only that event checks status,
                // and a request is launched only when the status is not granted.
                if (event == target) {
                    val permState = permHandler.status()
                    val grantedState = PermissionStatus.granted
                    if (permState != grantedState) {
                        permHandler.launchRequest()
                    }
                }
                return
            }
            3 -> {
                val carwashListener = payload as List<MapHandler>
                if (event == target) {
                    for (cwl in carwashListener) {
                        val state = cwl.status()
                        if (state == PermissionStatus.granted) continue
                        cwl.launchRequest()
                    }
                }
                return
            }
        }
        val eventState = Lifecycle.Event.ON_CREATE
        // Only ON_CREATE matters here. The holder receives the activity's dispatcher first, and
        // then updateState is called with its current enabledState.
        if (event == eventState) {
            val context = payload as ActivityRef
            val dispatcher = BackInvokedCompat.dispatcherFor(context)
            val holder = target as BackCallbackHolder
            holder.backDispatcher = dispatcher
            holder.updateState(holder.enabledState)
        }
    }
}
