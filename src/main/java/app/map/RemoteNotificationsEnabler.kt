package app.map

import re.notifica.Notificare
import re.notifica.push.ktx.push
import timber.log.Timber

suspend fun enableRemoteNotifications() {
	// Any exception is logged and swallowed, so callers never see a failure.
	try {
		Notificare.push().enableRemoteNotifications()
	} catch (e: Exception) {
		Timber.e(e, "failed to enable remote notifications")
	}
}
