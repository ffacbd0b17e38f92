package app.reminders

import re.notifica.push.internal.NotificarePushImpl
import timber.log.Timber

class EnableRemoteNotificationsJob {

    suspend fun enable() {
        try {
            NotificarePushImpl.enableRemoteNotifications()
        } catch (error: Exception) {
            Timber.e(error, "failed to enable remote notifications")
        }
    }
}
