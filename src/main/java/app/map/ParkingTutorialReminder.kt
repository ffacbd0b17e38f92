package app.map

import androidx.core.content.edit
import app.util.toEpochMillisParis
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Stores a point in time 10 seconds from now after which the parking tutorial may be shown,
 * then checks the parking tutorial again once that time has passed.
 */
suspend fun CoroutineScope.ParkingTutorialReminder(viewModel: MapViewModel) {
    val preferences = viewModel.preferences
    val prefs = preferences.prefs
    val showTutorialAfter = ZonedDateTime.now().plusSeconds(10L)
    if (showTutorialAfter != null) {
        showTutorialAfter.let {
            prefs.edit { putLong("key_show_parking_tutorial_after", it.toEpochMillisParis()) }
        }
    } else {
        prefs.edit { remove("key_show_parking_tutorial_after") }
    }

    // Waits one second past the stored 10-second point, so the tutorial check runs after that time
    // has passed.
    delay(11000L)
    // The check runs only while the scope is still active.
    if (isActive) viewModel.updateParkingTutorialState()
}
