package app.sessiondetail

import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel

/**
 * This view model holds only the analytics manager and exposes no state of its own.
 */
class SessionDetailViewModel(
    @JvmField val analytics: AnalyticsEventManager
) : ViewModel()
