/*
 * Drives onboarding from flags in encrypted preferences: each action writes its flag and then
 * recomputes which page to show. updateOnboardingPage checks terms, notifications, location and
 * registration in that order. It stops at the first step still open, logs that step's view event
 * and sets currentPage to a value from 0 to 3. When every step is done, it marks login as
 * dismissed.
 */
package app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import app.ui3.AnalyticsLogger
import app.auth3.AuthRepository
import app.licenseplate.EncryptedPreferences
import kotlinx.coroutines.launch
import re.notifica.Notificare
import re.notifica.push.ktx.push
import timber.log.Timber

class OnboardingViewModel(
    private val authenticationRepository: AuthRepository,
    private val preferences: EncryptedPreferences,
    @JvmField val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {

    /** The preferences, under the name that the click handlers read them by. */
    @JvmField
    val preferencesStore: EncryptedPreferences = preferences

    /**
     * This is Compose state, so screens that read getPageContent recompose each time
     * setPageContent stores a new copy.
     */
    private val pageContentState = mutableStateOf(
        OnboardingContainerState(
            0,
            false,
            false,
            false
        )
    )

    /**
     * Runs the step check once at creation, so the first page shown reflects flags saved earlier.
     */
    init {
        //Set the first onboarding page to show
        updateOnboardingPage()
    }

    /**
     * Changes only the held state; the stored preferences and the current page stay as they are.
     */
    fun resetContent() {
        setPageContent(
            getPageContent().copy(
                notificationsPermissionsDismissed = false
            )
        )
    }

    fun getPageContent(): OnboardingContainerState = pageContentState.value

    fun trackLocationEnableClick(granted: Boolean) {
        analyticsEventManager.logCustomEvent(AnalyticsEvent.ONBOARDING_LOCATION_ENABLE_LOCATION_BUTTON, "onboarding_location_enable_location_click", mapOf("granted" to granted))
    }

    fun trackNotificationsEnableClick(granted: Boolean) {
        analyticsEventManager.logCustomEvent(AnalyticsEvent.ONBOARDING_NOTIFICATIONS_ENABLE_NOTIFICATIONS_BUTTON, "onboarding_notifications_enable_notifications_click", mapOf("granted" to granted))
    }

    fun dismissLocationPermissions(granted: Boolean) {
        setPageContent(
            getPageContent().copy(
                locationPermissionsDismissed = false
            )
        )
        // The dismissal is stored whether or not permission was granted, so this step is skipped
        // from then on; acceptance is recorded only when granted.
        preferences.prefs.edit { putBoolean("key_onboarding_location_permissions_dismissed", true) }
        if (granted) {
            preferences.prefs.edit {
                putBoolean(
                    "did_accept_onboarding_location_permissions",
                    true
                )
            }
        }
        updateOnboardingPage()
    }

    fun enableNotifications() {
        // Enabling runs in the background and any failure is only logged, so the step is marked
        // done below without waiting for the result.
        viewModelScope.launch {
            try {
                Notificare.push().enableRemoteNotifications()
            } catch (e: Exception) {
                Timber.e(e, "failed to enable remote notifications")
            }
        }
        trackNotificationsEnableClick(true)
        preferences.prefs.edit { putBoolean("key_onboarding_notifications_permission_dismissed", true) }
        updateOnboardingPage()
    }

    /**
     * Reads every flag fresh on each call, so callers must write their flag first. For example,
     * with terms accepted and notifications dismissed but location not, it logs the location view
     * and sets page 2.
     */
    fun updateOnboardingPage() {
        val termsAccepted = preferences.prefs.getBoolean("key_terms_and_conditions_accepted", false)
        //If user has not yet accepted Terms and Conditions show terms and conditions details
        if (!termsAccepted) {
            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ONBOARDING_TERMS_AND_CONDITIONS_VIEW)
            setPageContent(
                getPageContent().copy(
                    currentPage = 0
                )
            )
            return
        }

        //Otherwise check if the notifications prompt was dismissed
        val notificationsPermissionDismissed = preferences.prefs.getBoolean("key_onboarding_notifications_permission_dismissed", false)
        if (!notificationsPermissionDismissed) {
            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ONBOARDING_NOTIFICATIONS_VIEW)
            setPageContent(
                getPageContent().copy(
                    currentPage = 1
                )
            )
            return
        }

        //Continue with the location prompt if it was not dismissed yet
        val locationPermissionsDismissed = preferences.prefs.getBoolean("key_onboarding_location_permissions_dismissed", false)
        if (!locationPermissionsDismissed) {
            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ONBOARDING_LOCATION_VIEW)
            setPageContent(
                getPageContent().copy(
                    currentPage = 2
                )
            )
            return
        }

        val registrationShown = preferences.prefs.getBoolean("onboarding_registration_shown", false)
        // This method never writes the shown flag itself, so while no token is stored this page
        // comes back on every check.
        if (!registrationShown && !authenticationRepository.hasStoredToken()) {
            AnalyticsLogger.logEvent(analyticsEventManager, AnalyticsEvent.ONBOARDING_REGISTRATION_VIEW)
            setPageContent(
                getPageContent().copy(
                    currentPage = 3
                )
            )
            return
        }

        // When all steps are done, only loginDismissed changes, and currentPage keeps its last
        // value.
        setPageContent(
            getPageContent().copy(
                loginDismissed = true
            )
        )
    }

    /**
     * Replaces the whole state; callers copy the current value first so that the other fields
     * survive.
     */
    fun setPageContent(newValue: OnboardingContainerState) {
        pageContentState.value = newValue
    }
}
