/*
 * Reacts to activity-transition broadcasts: when the device reports that the user got into a
 * vehicle, it runs collectParkingDeparture in the background and then asks for transition updates
 * to be removed. Dependencies are pulled from the Hilt singleton component the first time
 * onReceive runs, because the receiver is created by the system.
 */
package nl.qualadex.one.data.transition

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import analytics.AnalyticsEventManager
import app.coroutine.ParkingTransactionRepository
import app.di.SingletonComponentImpl
import app.parking.transition.ActivityTransitionRemover
import app.parking.transition.TransitionBroadcastReceiverInjector
import app.parking.transition.collectParkingDeparture
import app.ui.components.resolveHiltEntryPoint
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransitionBroadcastReceiver : BroadcastReceiver() {

    lateinit var transitionRepository: AnalyticsEventManager

    lateinit var transitionHandler: ParkingTransactionRepository

    lateinit var transitionListenerManager: ActivityTransitionRemover

    /**
     * The flag is volatile so the unlocked check in injectIfNeeded sees a completed injection from
     * another thread.
     */
    @Volatile
    private var injected = false
    private val lock = Any()

    private fun injectIfNeeded(context: Context, intent: Intent) {
        if (injected) return
        synchronized(lock) {
            // The second check inside the lock stops two racing threads from both fetching the
            // providers.
            if (injected) return
            val entryPoint = resolveHiltEntryPoint(context) as TransitionBroadcastReceiverInjector as SingletonComponentImpl
            transitionRepository = entryPoint.analyticsEventManagerProvider.get()
            transitionHandler = entryPoint.parkingTransactionRepositoryProvider.get()
            transitionListenerManager = entryPoint.activityTransitionRemoverProvider.get()
            injected = true
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        injectIfNeeded(context, intent)

        // A null result means the intent carries no transition data, and then nothing happens.
        // Only the first event that enters IN_VEHICLE is acted on, and any other events are
        // ignored.
        val result = ActivityTransitionResult.extractResult(intent)
        result?.run {
            transitionEvents.firstOrNull { event ->
                event.activityType == DetectedActivity.IN_VEHICLE && event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER
            }?.let {
                // goAsync keeps the broadcast alive after onReceive returns, so the coroutine can
                // run past the usual receiver time limit.
                val pendingResult = goAsync()
                GlobalScope.launch(Dispatchers.IO) {
                    collectParkingDeparture(this@TransitionBroadcastReceiver, this)
                }.invokeOnCompletion {
                    // invokeOnCompletion runs whether the job finishes, fails or is cancelled, so
                    // the pending result is always finished.
                    pendingResult.finish()
                }
                // This is called right after the launch and does not wait for the coroutine.
                transitionListenerManager.removeTransitionUpdates()
            }
        }

    }


}
