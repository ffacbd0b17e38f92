/*
 * Asks the Notificare push module to enable remote notifications. Ordinary failures are logged
 * instead of thrown.
 */
package app.reminders

import kotlinx.coroutines.CancellationException
import re.notifica.push.internal.NotificarePushImpl
import timber.log.Timber

class EnableRemoteNotificationsJob {

    suspend fun enable() {
        try {
            NotificarePushImpl.enableRemoteNotifications()
        } catch (error: CancellationException) {
            // CancellationException is an Exception, so it must be caught first and rethrown for
            // cancellation to keep propagating.
            throw error
        } catch (error: Exception) {
            Timber.e(error, "failed to enable remote notifications")
        }
    }
}
