/*
 * Holds the analytics manager through which support screen actions log events.
 */
package app.support3

import analytics.AnalyticsEventManager
import androidx.lifecycle.ViewModel

class SupportViewModel(
  val analyticsEventManager: AnalyticsEventManager,
): ViewModel()
