/*
 * Logs the result of a Notificare call, with errors through Timber and successes tagged by the
 * event name.
 */
package analytics

import timber.log.Timber

class NotificareCallback(
    val lookup: AnalyticsEvent,
) : re.notifica.NotificareCallback<Unit> {
    override fun onFailure(e: Exception) {
        Timber.e(e)
    }

    override fun onSuccess(result: Unit) {
        Timber.i("Notificare " + lookup.name + " success")
    }
}
