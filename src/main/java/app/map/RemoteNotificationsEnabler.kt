package app.map

import re.notifica.Notificare
import re.notifica.push.ktx.push
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun enableRemoteNotifications() {
	// Cancellation is rethrown; any other exception is logged and swallowed, so callers never see a failure.
	try {
		Notificare.push().enableRemoteNotifications()
	} catch (e: CancellationException) {
		throw e
	} catch (e: Exception) {
		Timber.e(e, "failed to enable remote notifications")
	}
}
