package app.reminders

import account.model.NotificationSetting
import analytics.AnalyticsEventManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.UserRepository
import coroutines.CoroutineBuildersKt
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The parking reminders' view model: the user's notification settings of the parking events,
 * whether a phone number is known for SMS, and which permission check the screen is to run.
 * A changed setting is saved to the user's notification preferences; the user that comes back
 * is mapped into the state again (ReminderStateMapper).
 */
class ReminderWarningHandler(
    @JvmField val userRepository: UserRepository,
    @JvmField val context: AnalyticsEventManager,
) : ViewModel() {

    var state by mutableStateOf(
        RemindersState(true, null, null, null, null, null, null, false, false, false, false)
    )

    /** The analytics, under the names the toggles and the SMS warning log through. */
    val analytics: AnalyticsEventManager get() = context
    val analyticsEventManager: AnalyticsEventManager get() = context

    init {
        CoroutineBuildersKt.launch(viewModelScope, null, null, ReminderInitCoroutine(this, null), 3)
    }

    fun setContentLoading(loading: Boolean) {
        state = state.copy(isContentLoading = loading)
    }

    /** Clears the permission checks still pending, before the screen asks for another one. */
    fun resetPending() {
        state = state.copy(checkNotificationsPermission = false, checkActivityRecognitionPermission = false)
    }

    /** An SMS reminder is on while no phone number is known: the warning links to the phone screen. */
    fun isWarningVisible(): Boolean = !state.hasPhoneNumber && listOf(
        state.parkingReminder, state.stopReminder, state.parkingStop,
        state.suspectedDepartureFromActiveParking, state.paidParkingChanged, state.longTermParkingReminder,
    ).any { it?.smsEnabled == true }

    /**
     * Saves [setting]; the user that the server sends back is mapped into the state, and a
     * refusal shows the error dialog.
     */
    fun updateSetting(setting: NotificationSetting) {
        viewModelScope.launch {
            try {
                userRepository.updateUser(setting)
            } catch (e: Exception) {
                Timber.e(e, "failed to update the notification preferences")
                state = state.copy(showErrorDialog = true)
            }
        }
    }
}
