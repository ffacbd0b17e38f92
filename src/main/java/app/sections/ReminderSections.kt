package app.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.ReminderPermissionPrompt
import app.screen.ReminderSection
import app.screen.SmsRow
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import nl.qualadex.one.R

/** The reminder before a parking's scheduled stop: push and SMS. */
@Composable
fun StopReminderSection(
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    optionEnabled: Boolean,
    onOptionEnabledChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") isInitialSetup: Boolean,
    isEditing: Boolean,
) {
    ReminderSection(R.string.reminders_scheduled_stop_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_push, enabled, onEnabledChange)
        SmsRow(optionEnabled, onOptionEnabledChange, isEditing)
    }
}

/**
 * The push when the user seems to drive off during a parking; it needs the activity-recognition
 * permission, which it asks for while the reminder is on without it.
 */
@Composable
fun PermissionReminderSection(
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") isInitialSetup: Boolean,
    hasPermission: Boolean,
    onRequestPermission: () -> Unit,
) {
    ReminderSection(R.string.reminders_suspected_departure_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_push, enabled, onEnabledChange)
        if (enabled && !hasPermission) {
            ReminderPermissionPrompt(R.string.reminders_permission_needed, R.string.reminders_allow_permission, onRequestPermission)
        }
    }
}
