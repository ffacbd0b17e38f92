// Stand-in for the Notificare SDK's push module (re.notifica.push.internal), which no registry serves. No push
// service is reached: enabling only records that the app asked for remote notifications, and
// an opened notification or action is read from the intent's extras.
package re.notifica.push.internal

import android.content.Intent
import android.os.Build
import re.notifica.models.NotificareNotification
import re.notifica.push.models.NotificareNotificationActionOpenedIntentResult
import re.notifica.push.models.NotificareNotificationOpenedIntentResult

object NotificarePushImpl {
    const val EXTRA_NOTIFICATION = "re.notifica.intent.extra.Notification"
    const val EXTRA_ACTION = "re.notifica.intent.extra.Action"

    @Volatile
    var hasRemoteNotificationsEnabled: Boolean = false
        private set

    @Suppress("RedundantSuspendModifier")
    suspend fun enableRemoteNotifications() {
        hasRemoteNotificationsEnabled = true
    }

    /**
     * A trampoline intent is one that the push module itself posts for a tapped remote message.
     * No remote message reaches this stand-in, so no intent is one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleTrampolineIntent(intent: Intent): Boolean = false

    fun parseNotificationOpenedIntent(intent: Intent): NotificareNotificationOpenedIntentResult? {
        if (intent.hasExtra(EXTRA_ACTION)) return null
        val notification = intent.parcelable<NotificareNotification>(EXTRA_NOTIFICATION) ?: return null
        return NotificareNotificationOpenedIntentResult(notification)
    }

    fun parseNotificationActionOpenedIntent(intent: Intent): NotificareNotificationActionOpenedIntentResult? {
        val notification = intent.parcelable<NotificareNotification>(EXTRA_NOTIFICATION) ?: return null
        val action = intent.parcelable<NotificareNotification.Action>(EXTRA_ACTION) ?: return null
        return NotificareNotificationActionOpenedIntentResult(notification, action)
    }

    private inline fun <reified T> Intent.parcelable(name: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(name, T::class.java)
        else @Suppress("DEPRECATION") (getParcelableExtra(name) as? T)
}
