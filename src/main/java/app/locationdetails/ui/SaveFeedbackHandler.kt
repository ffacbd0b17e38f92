/*
 * Holds two click callbacks for the location details screen: one opens the save-location flow for
 * a location, and the other opens feedback for an item. Each logs its analytics event first and
 * then starts the activity from the given context. Results are delivered to the supplied launcher.
 */
package app.locationdetails.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.map.MapAnalyticsViewModel
import app.feedback2.FeedbackItem
import app.location.SaveableLocation
import analytics.AnalyticsEvent
import app.analytics.logEvent
import app.ui.startSaveLocationActivity
import app.ui.startFeedbackActivity

class SaveFeedbackHandler(
    private val analytics: MapAnalyticsViewModel,
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
) :
    Function1<SaveableLocation, Unit> {
    override fun invoke(location: SaveableLocation) {
        analytics.analyticsManager.logEvent(AnalyticsEvent.LOCATION_DETAILS_SAVE_BUTTON)
        context.startSaveLocationActivity(location, launcher)
    }
}

class FeedbackHandler(
    private val analytics: MapAnalyticsViewModel,
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
) :
    Function1<FeedbackItem, Unit> {
    override fun invoke(feedbackItem: FeedbackItem) {
        analytics.analyticsManager.logEvent(AnalyticsEvent.LOCATION_DETAILS_FEEDBACK_BUTTON)
        context.startFeedbackActivity(feedbackItem, launcher, false)
    }
}
