package nl.qualadex.one.presentation.tutorial.parking

import androidx.compose.runtime.Composable
import app.ui2.ParcelAndComposeUtils

/** What the parking tutorial opens: the reminder settings on their own, closed by the back arrow. */
@Composable
fun FakeRemindersRoot() {
    ParcelAndComposeUtils.ReminderSettingsActivityScreen()
}
