package app.notifications

import account.model.NotificationSetting
import androidx.lifecycle.viewModelScope
import app.reminders.EnableRemoteNotificationsJob
import app.reminders.ReminderActionHandler
import app.reminders.ReminderToggleHandler
import app.reminders.ReminderWarningHandler
import app.reminders.RemindersState
import app.reminders.SuccessResult
import kotlinx.coroutines.launch

// The reminder settings screen reads the reminders' view model (ReminderWarningHandler) under
// these names. Each section of the screen shows one or two of the user's notification settings:
// the active-parking reminder (parkingReminder), the scheduled-stop reminder (stopReminder), the
// parking stop with the scheduled stop's time in advance (intervalReminder), the paid-parking
// change (summaryReminder), the long-term parking e-mail (frequencyReminder) and the suspected
// departure (permissionReminder). A change goes through ReminderToggleHandler, which saves it.

typealias ReminderSettingsViewModel = ReminderWarningHandler

/** Turns the remote (push) notifications on, once the user allowed them. */
suspend fun refreshScheduledReminders() = EnableRemoteNotificationsJob().enable()

val RemindersState.isLoading: Boolean get() = isContentLoading
val RemindersState.showDialog: Boolean get() = showErrorDialog
val RemindersState.requestNotificationPermission: Boolean get() = checkNotificationsPermission
val RemindersState.requestReminderPermission: Boolean get() = checkActivityRecognitionPermission

/** The parking stop, with the time in advance of the scheduled-stop reminder beside it. */
val RemindersState.intervalReminder: NotificationSetting?
    get() = parkingStop?.copy(quantity = stopReminder?.quantity)
val RemindersState.summaryReminder: NotificationSetting? get() = paidParkingChanged
val RemindersState.frequencyReminder: NotificationSetting? get() = longTermParkingReminder
val RemindersState.permissionReminder: NotificationSetting? get() = suspectedDepartureFromActiveParking

fun RemindersState.copy(requestReminderPermission: Boolean) =
    copy(checkActivityRecognitionPermission = requestReminderPermission)

/** The minutes the setting is for (an interval, or a time in advance). */
val NotificationSetting.timing: Int? get() = quantity
val NotificationSetting.enabled: Boolean get() = pushEnabled
val NotificationSetting.optionEnabled: Boolean get() = smsEnabled
val NotificationSetting.frequency: Boolean get() = emailEnabled

fun ReminderWarningHandler.updateState(value: RemindersState) {
    state = value
}

/** Saves [setting] (as ReminderSetting makes it). */
fun ReminderWarningHandler.updateReminder(setting: NotificationSetting) = updateSetting(setting)

/** The settings need the user: an SMS reminder is on while no phone number is known. */
fun ReminderWarningHandler.isEditing(): Boolean = isWarningVisible()

/** Logs the reminders' view and fetches the user's settings again. */
fun ReminderWarningHandler.loadReminders() {
    ReminderActionHandler(this, 2).invoke()
    refresh()
}

fun ReminderWarningHandler.refresh() {
    viewModelScope.launch { userRepository.syncUser(false) }
}

fun ReminderWarningHandler.onActiveParkingActionTimeIntervalResult(result: Any?) =
    ReminderToggleHandler(this, 6).invoke(SuccessResult(result))

fun ReminderWarningHandler.onScheduledStopTimeInAdvanceResult(result: Any?) =
    ReminderToggleHandler(this, 7).invoke(SuccessResult(result))

fun ReminderWarningHandler.onDialogConfirmed() {
    state = state.copy(showErrorDialog = false)
}

fun ReminderWarningHandler.onDialogDismissed() {
    state = state.copy(showErrorDialog = false)
}

/** Once notifications are allowed, the remote notifications are turned on. */
fun ReminderWarningHandler.onNotificationStatusChanged(granted: Boolean) {
    if (granted) viewModelScope.launch { refreshScheduledReminders() }
}

fun ReminderWarningHandler.consumeNotificationRequest() {
    state = state.copy(checkNotificationsPermission = false)
}

/** Asks for the activity-recognition permission that the suspected-departure reminder needs. */
fun ReminderWarningHandler.requestReminderPermission() {
    ReminderActionHandler(this, 3).invoke()
}

fun ReminderWarningHandler.onParkingReminderEnabledChange(enabled: Boolean) = ReminderToggleHandler(this, 8).invoke(enabled)
fun ReminderWarningHandler.onParkingReminderOptionChange(enabled: Boolean) = ReminderToggleHandler(this, 10).invoke(enabled)
fun ReminderWarningHandler.onIntervalReminderEnabledChange(enabled: Boolean) = ReminderToggleHandler(this, 2).invoke(enabled)
fun ReminderWarningHandler.onIntervalReminderOptionChange(enabled: Boolean) = ReminderToggleHandler(this, 3).invoke(enabled)
fun ReminderWarningHandler.onStopReminderEnabledChange(enabled: Boolean) = ReminderToggleHandler(this, 0).invoke(enabled)
fun ReminderWarningHandler.onStopReminderOptionChange(enabled: Boolean) = ReminderToggleHandler(this, 1).invoke(enabled)
fun ReminderWarningHandler.onSummaryReminderEnabledChange(enabled: Boolean) = ReminderToggleHandler(this, 4).invoke(enabled)
fun ReminderWarningHandler.onFrequencyChange(enabled: Boolean) = ReminderToggleHandler(this, 5).invoke(enabled)
fun ReminderWarningHandler.onPermissionReminderEnabledChange(enabled: Boolean) = ReminderToggleHandler(this, 9).invoke(enabled)
