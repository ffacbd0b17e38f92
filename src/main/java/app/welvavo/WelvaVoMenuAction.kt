/*
 * Turns a menu action number into a no-argument function that starts an activity from the given
 * context. Context and action number are fixed at construction. Each invoke builds a fresh intent:
 * one path hands the feedback screen a serialized feedback item, and the other opens a store page
 * link with a fallback.
 */
package app.welvavo

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feedback2.FeedbackCategory
import app.feedback2.FeedbackItem
import app.feedback2.FeedbackSubject
import kotlinx.serialization.json.Json
import nl.qualadex.one.R
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import timber.log.Timber

// Action 0 opens the feedback screen, any other action opens the store page of the app.
internal class WelvaVoMenuAction(
    private val context: Context,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            0 -> {
                // The second message is the localized format string filled with the literal
                // version text "1.11.4".
                val feedbackItem = FeedbackItem(
                    null,
                    FeedbackSubject.APP_INFORMATION,
                    "",
                    context.getString(R.string.f_wondering_or_suggestion),
                    context.getString(R.string.f_liked_kebab_and_version, "1.11.4"),
                    FeedbackCategory.GENERAL,
                    null,
                    null,
                    null,
                )
                val intent = Intent(context, FeedbackActivity::class.java)
                // The item travels as a JSON string under this key, so the receiving screen must
                // decode it with the same FeedbackItem serializer.
                intent.putExtra(
                    "feedback_item_intent_id",
                    Json.encodeToString(FeedbackItem.serializer(), feedbackItem)
                )
                context.startActivity(intent)
            }

            else -> {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.fuelapp")
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    // Pinning the intent to the store app's package makes startActivity throw when
                    // that app cannot handle it, which sends control to the catch block.
                    intent.setPackage("com.android.vending")
                    context.startActivity(intent)
                } catch (exception: Exception) {
                    // Fall back to any app that can show the link.
                    Timber.e(exception, "failed to open $uri in Play store")
                    // This intent names no package, so the system picks any handler, and an
                    // exception thrown here is not caught in this method.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

}
