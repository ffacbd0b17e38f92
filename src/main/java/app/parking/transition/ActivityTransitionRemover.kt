/*
 * Stops activity-transition updates addressed to TransitionBroadcastReceiver, but only when the
 * activity-recognition permission is held. It rebuilds a broadcast PendingIntent that points at
 * that receiver and asks the activity-recognition client to remove updates for it. The method
 * returns before removal finishes, and a completion listener logs the outcome later.
 */
package app.parking.transition

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.location.ActivityRecognition
import compat.PermissionCompat
import nl.qualadex.one.data.transition.TransitionBroadcastReceiver
import timber.log.Timber

class ActivityTransitionRemover(val appContext : Context) {

    companion object {
        /**
         * API 29 and later use the platform permission name; older releases use the Play services
         * permission string.
         */
        @JvmField val ACTIVITY_RECOGNITION_PERMISSION = if (Build.VERSION.SDK_INT >= 29) {
            "android.permission.ACTIVITY_RECOGNITION"
        } else {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        }
    }

    fun removeTransitionUpdates() {
        val context = appContext
        // Any result other than 0 ends the call here, with only a log line.
        if (PermissionCompat.checkSelfPermission(context, ACTIVITY_RECOGNITION_PERMISSION) != 0) {
            Timber.i("failed to unbind transition listener")
            return
        }

        // Removal is matched by PendingIntent, so the request code and target intent here must
        // equal the ones used when updates were requested.
        val clientTask = ActivityRecognition.getClient(context)
            .removeActivityTransitionUpdates(
                PendingIntent.getBroadcast(
                    context,
                    704,
                    Intent(context, TransitionBroadcastReceiver::class.java),
                    301989888
                )
            )
        // Runs once the task finishes and logs whether the removal succeeded.
        clientTask.addOnCompleteListener(
            OnCompleteListener { Timber.i("removed removeActivityTransitionUpdates: " + it.isSuccessful) }
        );
    }
}
