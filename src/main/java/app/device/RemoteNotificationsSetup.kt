/*
 * Turns on remote push notifications. Then, if a token is stored, it starts the view model's retry
 * step on the IO dispatcher and keeps that job in syncJob.
 */
package app.device

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.qualadex.one.presentation.MainActivity
import re.notifica.push.internal.NotificarePushImpl
import timber.log.Timber

internal suspend fun remoteNotificationsSetup(activity: MainActivity) {
    try {
        NotificarePushImpl.enableRemoteNotifications()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other failure is only logged,
        // and setup goes on to the token check.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "failed to enable remote notifications")
    }

    with(activity) {
        with(viewModel) {
            if (authenticationRepository.hasStoredToken()) {
                syncJob = viewModelScope.launch(Dispatchers.IO) {
                    enqueueRetryContinuation()
                }
            }
        }
    }
}
