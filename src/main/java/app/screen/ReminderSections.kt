package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.AppNavigator
import app.notifications.ReminderSettingsViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.widgets.SettingsSwitchRow
import app.widgets.SwitchRowStyle
import nl.qualadex.one.R
import screen.state.f_2

/** A group of reminder settings under its title. */
@Composable
fun ReminderSection(titleRes: Int, content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp)).padding(vertical = 12.dp)
    ) {
        Text(
            stringResource(titleRes),
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = TextStyles.sectionTitle.copy(color = AppColors.textPrimary),
        )
        content()
    }
}

/**
 * The minutes a reminder is set for; a tap opens [route]'s picker with them checked (with
 * [defaultMinutes] while none are set).
 */
@Composable
fun ReminderTimingRow(labelRes: Int, minutes: Int?, defaultMinutes: Int, route: String, navigate: (f_2) -> Unit) {
    val checked = minutes ?: defaultMinutes
    Row(
        Modifier.fillMaxWidth()
            .clickable { navigate(object : f_2 { override fun f() = "$route/$checked" }) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(labelRes), Modifier.weight(1f), style = TextStyles.body.copy(color = AppColors.textPrimary))
        Text(stringResource(R.string.reminders_minutes, checked), style = TextStyles.body.copy(color = AppColors.accent))
    }
}

/** The SMS switch of a reminder; while SMS is on and no phone number is known, it says so. */
@Composable
internal fun ColumnScope.SmsRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, needsPhoneNumber: Boolean) {
    SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_sms, checked, onCheckedChange)
    if (checked && needsPhoneNumber) {
        Text(
            stringResource(R.string.reminders_phone_warning),
            Modifier.padding(horizontal = 16.dp),
            style = TextStyles.caption.copy(color = AppColors.accent),
        )
    }
}

/**
 * The active-parking reminder: push and SMS, and the interval it comes at. While notifications are
 * off for the app, it offers to allow them.
 */
@Composable
fun ParkingReminderSection(
    timing: Int?,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    optionEnabled: Boolean,
    onOptionEnabledChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") isInitialSetup: Boolean,
    isEditing: Boolean,
    navigate: (f_2) -> Unit,
    notificationsEnabled: Boolean,
    onRequestNotificationPermission: () -> Unit,
) {
    ReminderSection(R.string.reminders_active_parking_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_push, enabled, onEnabledChange)
        if (enabled && !notificationsEnabled) {
            ReminderPermissionPrompt(R.string.reminders_notifications_disabled, R.string.reminders_allow_notifications, onRequestNotificationPermission)
        }
        SmsRow(optionEnabled, onOptionEnabledChange, isEditing)
        // The route of ActiveParkingTimeIntervalDestination, as ParkingScreenTracker opens it.
        ReminderTimingRow(R.string.reminders_interval, timing, 15, "active_parking_action_time_interval_screen_screen", navigate)
    }
}

/** What a reminder is missing ([messageRes]) and the button that asks for it ([buttonRes]). */
@Composable
fun ReminderPermissionPrompt(messageRes: Int, buttonRes: Int, onRequest: () -> Unit) {
    Text(
        stringResource(messageRes),
        Modifier.padding(horizontal = 16.dp),
        style = TextStyles.caption.copy(color = AppColors.accent),
    )
    TextButton(onClick = onRequest, Modifier.padding(horizontal = 8.dp)) {
        Text(stringResource(buttonRes))
    }
}

/** The paid-parking change: a push when the zone's paid hours change during a parking. */
@Composable
fun SummaryReminderSection(enabled: Boolean, onEnabledChange: (Boolean) -> Unit, @Suppress("UNUSED_PARAMETER") isInitialSetup: Boolean) {
    ReminderSection(R.string.reminders_paid_parking_title) {
        SettingsSwitchRow(Modifier, SwitchRowStyle.PLAIN, null, R.string.reminders_push, enabled, onEnabledChange)
    }
}

/**
 * The screen's introduction; while an SMS reminder is on and no phone number is known, the
 * warning that leads to the phone number entry.
 */
@Composable
fun ReminderIntro(isInitialSetup: Boolean, viewModel: ReminderSettingsViewModel, navigator: AppNavigator) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (isInitialSetup) {
            Text(stringResource(R.string.reminders_intro), style = TextStyles.body.copy(color = AppColors.textPrimary))
        }
        if (viewModel.isWarningVisible()) {
            Text(stringResource(R.string.reminders_phone_warning), style = TextStyles.body.copy(color = AppColors.accent))
            // The route of TransactionScreenDestination.PHONE_NUMBER, the phone number entry.
            TextButton(onClick = { navigator.navigate(object : f_2 { override fun f() = "phone_number_screen" }) }) {
                Text(stringResource(R.string.reminders_add_phone_number))
            }
        }
    }
}
