package app.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ReminderSection
import app.screen.ReminderTimingRow
import app.screen.SmsRow
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import nl.qualadex.one.R
import screen.state.f_2

/**
 * The parking stop (push and SMS when a parking ends), and how long before a scheduled stop its
 * reminder comes ([timing]).
 */
@Composable
fun IntervalReminderSection(
    timing: Int?,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    optionEnabled: Boolean,
    onOptionEnabledChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") isInitialSetup: Boolean,
    isEditing: Boolean,
    navigate: (f_2) -> Unit,
) {
    ReminderSection(R.string.reminders_parking_stop_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_push, enabled, onEnabledChange)
        SmsRow(optionEnabled, onOptionEnabledChange, isEditing)
        // 10 minutes is what the time-in-advance picker checks when nothing is set; the route is
        // ParkingStopTimeDestination's, as ParkingScreenTracker opens it.
        ReminderTimingRow(R.string.reminders_time_in_advance, timing, 10, "parking_action_scheduled_stop_time_in_advance_screen", navigate)
    }
}
