/*
 * Handles taps on the four support screen links: each kind logs its own analytics event, then
 * opens the matching URL string resource through the given Context.
 */
package app.support3

import analytics.AnalyticsEvent
import android.content.Context
import nl.qualadex.one.R
import ui.logEvent
import util.openUrl

class SupportButtonAction(
  val viewModel: SupportViewModel,
  val context: Context,
  val kind: Int,
) : () -> Unit {
  override fun invoke(): Unit {
    // kind 0 is the FAQ, 1 contact, 2 privacy; any other value, negatives included, falls to terms
    // and conditions.
    when (kind) {
      0 -> {
        // The event is logged before the URL opens, so it is recorded even if opening fails.
        logEvent(
          viewModel.analyticsEventManager,
          AnalyticsEvent.SUPPORT_FAQ_BUTTON,
        )
        context.openUrl(context.getString(R.string.support_faq_url))
      }
      1 -> {
        logEvent(
          viewModel.analyticsEventManager,
          AnalyticsEvent.SUPPORT_CONTACT_BUTTON,
        )
        context.openUrl(context.getString(R.string.support_contact_url))
      }
      2 -> {
        logEvent(
          viewModel.analyticsEventManager,
          AnalyticsEvent.SUPPORT_PRIVACY_BUTTON,
        )
        context.openUrl(context.getString(R.string.support_privacy_url))
      }
      else -> {
        logEvent(
          viewModel.analyticsEventManager,
          AnalyticsEvent.SUPPORT_TERMS_AND_CONDITIONS_BUTTON,
        )
        context.openUrl(context.getString(R.string.support_terms_and_conditions_url))
      }
    }
  }
}
