/*
 * Starts a parking transaction for a licence plate and schedules background work for it. On
 * request, it also registers for in-vehicle enter transitions through the activity recognition
 * client. Registration needs the activity recognition permission; without it, the started
 * transaction is still returned. The outcome of the registration is only logged, never awaited.
 */
package map.bounds

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.coroutine.ParkingTransactionRepository
import app.parking.transition.ActivityTransitionRemover
import app.scheduling.ParkingTransactionScheduler
import app.parking4.ParkingTransaction
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import nl.qualadex.one.data.transition.TransitionBroadcastReceiver
import timber.log.Timber

class TransitionRegistrar(
    private val parkingTransactionRepository: ParkingTransactionRepository,
    private val workManagerStarter: ParkingTransactionScheduler,
    private val transitionListenerManager: ActivityTransitionRemover
) {

    suspend fun registerTransitions(
        licensePlate: String,
        listenForTransition: Boolean
    ): ParkingTransaction {
        val parkingTransaction =
            parkingTransactionRepository.startParkingTransaction(licensePlate)

        // Runs before the permission check, so the work is scheduled even when registration is
        // skipped.
        workManagerStarter.schedule()

        // if we want to listen for transitions
        if (listenForTransition) {
            val permission = ActivityTransitionRemover.ACTIVITY_RECOGNITION_PERMISSION
            val context = transitionListenerManager.appContext
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Timber.d("failed to bind transition listener, no permission")
                // The transaction has already been started and stays active; only the transition
                // listener is missing.
                return parkingTransaction
            }

            // entering a vehicle
            val transitions = arrayListOf(
                ActivityTransition.Builder()
                    .setActivityType(DetectedActivity.IN_VEHICLE)
                    .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                    .build()
            )
            val request = ActivityTransitionRequest(transitions)
            val client = ActivityRecognition.getClient(context)
            // FLAG_CANCEL_CURRENT replaces any earlier broadcast intent with this request code.
            // FLAG_MUTABLE lets the system fill in the transition results on delivery.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                704,
                Intent(context, TransitionBroadcastReceiver::class.java),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            // The request is asynchronous, so the method returns before either listener runs.
            val task = client.requestActivityTransitionUpdates(request, pendingIntent)
            task.addOnSuccessListener { Timber.d("transition listener bound") }
            task.addOnFailureListener { exception -> Timber.e(exception) }
        }

        return parkingTransaction
    }
}
