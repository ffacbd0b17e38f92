package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ReminderSection
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import nl.qualadex.one.R

/** The e-mail that reminds of a parking that has run long ([frequency]: whether it is sent). */
@Composable
fun FrequencyReminderSection(frequency: Boolean, onFrequencyChange: (Boolean) -> Unit) {
    ReminderSection(R.string.reminders_long_term_parking_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_email, frequency, onFrequencyChange)
    }
}
