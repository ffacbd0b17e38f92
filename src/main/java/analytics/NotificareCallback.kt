package analytics

import sf.l_2
import timber.log.Timber

class NotificareCallback(
    val lookup: AnalyticsEvent,
) : l_2<Unit> {
    /**
     * Failures are only logged; nothing is retried or rethrown.
     */
    override fun a(e: Exception) {
        Timber.e(e)
    }

    override fun onSuccess(result: Unit) {
        Timber.i("Notificare " + lookup.name + " success")
    }
}
