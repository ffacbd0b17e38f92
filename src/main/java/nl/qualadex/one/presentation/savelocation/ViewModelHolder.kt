package nl.qualadex.one.presentation.savelocation

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.location.SaveableLocation
import app.presentation.injection.SaveLocationViewModel
import kotlinx.serialization.json.Json

/**
 * What the save screen shows: its view model (built by the activity's view-model factory) and
 * the location that the details sheet handed over as JSON in "saveable_location_intent_id".
 */
class ViewModelHolder(private val activity: SaveLocationActivity) {
    val viewModel: SaveLocationViewModel = ViewModelProvider(activity)[SaveLocationViewModel::class.java]

    val saveableLocation: SaveableLocation = checkNotNull(
        activity.intent.getStringExtra("saveable_location_intent_id")?.let { Json.decodeFromString(SaveableLocation.serializer(), it) }
    ) { "saveableLocation required" }

    /** Back to the map, telling it that a location was saved. */
    fun backToMap() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
