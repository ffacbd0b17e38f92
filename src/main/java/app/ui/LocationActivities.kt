/*
 * Starts the feedback and save-location screens with explicit intents, each carrying its model as
 * a JSON string extra, and launches them through the caller's ActivityResultLauncher, so the
 * result comes back to that launcher's callback.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.feedback2.FeedbackItem
import app.location.SaveableLocation
import kotlinx.serialization.json.Json
import nl.qualadex.one.presentation.feedback.FeedbackActivity
import nl.qualadex.one.presentation.savelocation.SaveLocationActivity

// Moved out of the lowered app/di/executors/AppHelpers.kt (left out), in the form the details
// sheet's handlers call them.

fun Context.startFeedbackActivity(item: FeedbackItem, resultLauncher: ActivityResultLauncher<Intent>, showOnlyPrice: Boolean) {
    val intent = Intent(this, FeedbackActivity::class.java)
    // The item is encoded with its generated serializer, so the receiving screen has to decode
    // this extra with the same serializer under the same key.
    intent.putExtra("feedback_item_intent_id", Json.encodeToString(FeedbackItem.serializer(), item))
    intent.putExtra("show_only_price_feedback_intent_id", showOnlyPrice)
    // launch is used rather than startActivity because the caller registered this launcher to
    // receive the screen's result.
    resultLauncher.launch(intent)
}

fun Context.startSaveLocationActivity(location: SaveableLocation, resultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(this, SaveLocationActivity::class.java)
    intent.putExtra("saveable_location_intent_id", Json.encodeToString(SaveableLocation.serializer(), location))
    resultLauncher.launch(intent)
}
