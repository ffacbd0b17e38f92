/*
 * ViewModel that only holds an AnalyticsEventManager and adds no behavior.
 */
package app.ui

import androidx.lifecycle.ViewModel

import analytics.AnalyticsEventManager

class InboxViewModel(val analyticsEventManager: AnalyticsEventManager) : ViewModel() {

}
