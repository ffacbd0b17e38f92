/*
 * Builds and clears the ongoing notifications for active parking transactions. On Android 8 and
 * later, the channel must exist before a notification built on CHANNEL_ID is posted.
 * buildParkingNotification only returns the notification; posting it is left to the caller.
 * Cancelling removes the untagged FOREGROUND_ID notification and every active notification tagged
 * EXTRA_TAG, so only notifications posted with those values are cleared.
 */
package app.parking2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.parking4.ParkingTransaction
import nl.qualadex.one.R

/**
 * The active-parking notifications: their channel, the notification of one transaction (the
 * foreground one has id FOREGROUND_ID, others carry EXTRA_TAG), and cancelling them all.
 */
class ParkingNotifications {

    /**
     * Low importance means the notification makes no sound. Calling this again with the same id
     * does not change the importance of an existing channel.
     */
    fun createParkingChannel(context: Context) {
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.parking_notification_channel), NotificationManager.IMPORTANCE_LOW
        )
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    /** Shows the vehicle and area, counts up from the start, and opens the app on the parking page. */
    fun buildParkingNotification(context: Context, transaction: ParkingTransaction): Notification {
        // The launch intent is null when the package has no launcher activity; the notification
        // then opens nothing on tap.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtra("navigate_to_page", "parking")
        // With no start time, neither the time nor the chronometer is shown, and "when" falls back
        // to now.
        val start = transaction.resolveStartTime()?.toInstant()?.toEpochMilli()
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_location_indicator)
            .setContentTitle(context.getString(R.string.parking_notification_title))
            .setContentText("${transaction.vehicle.licensePlate} · ${transaction.area.name}")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(start != null)
            .setUsesChronometer(start != null)
            .setWhen(start ?: System.currentTimeMillis())
            .setContentIntent(
                intent?.let {
                    // The transaction id's hash is the request code, so each transaction gets its
                    // own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras. Two ids
                    // with the same hash share one PendingIntent.
                    PendingIntent.getActivity(
                        context, transaction.id.hashCode(), it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            )
            .build()
    }

    fun cancelParkingNotifications(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.cancel(FOREGROUND_ID)
        // activeNotifications lists only this app's posted notifications; each tagged one must be
        // cancelled by both tag and id.
        manager.activeNotifications.filter { it.tag == EXTRA_TAG }.forEach { manager.cancel(EXTRA_TAG, it.id) }
    }

    companion object {
        const val CHANNEL_ID = "active_parking_transactions"
        const val FOREGROUND_ID = 92605
        const val EXTRA_TAG = "parking_notification_extra_parking_tag"
    }
}
