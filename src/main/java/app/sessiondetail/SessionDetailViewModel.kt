package app.sessiondetail

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel

/**
 * This view model holds only the analytics manager and exposes no state of its own.
 */
class SessionDetailViewModel(
    @JvmField val analytics: AnalyticsEventManager
) : ViewModel() {
    /** The summary is shown again: the view is logged each time. */
    fun refresh() {
        analytics.logEvent(AnalyticsEvent.TRANSACTION_SUMMARY_VIEW)
    }
}
