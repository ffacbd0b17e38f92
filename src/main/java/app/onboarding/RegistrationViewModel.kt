package app.onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventManager
import app.licenseplate.EncryptedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegistrationViewModel(
    val preferences: EncryptedPreferences,
    @JvmField
    val registrationComponentViewModel: app.registration.RegistrationViewModel,
    val analyticsEventManager: AnalyticsEventManager,
) : ViewModel() {

    @JvmField
    val pageContentState = mutableStateOf(OnboardingAuthenticationUiState(false))

    /** The preferences, under the name that the step's actions read them by. */
    @JvmField
    val preferencesStore: EncryptedPreferences = preferences

    /**
     * Runs once per view model instance. It uses the IO dispatcher to keep onShown() off the main
     * thread, and is cancelled when viewModelScope is cleared.
     */
    // The form's field handlers, as the step's screen calls them on the step.
    fun onFirstnameValueChanged(firstname: String) = registrationComponentViewModel.setFirstname(firstname)
    fun onLastnameValueChanged(lastname: String) = registrationComponentViewModel.setLastname(lastname)
    fun onEmailValueChanged(email: String) = registrationComponentViewModel.setEmail(email)
    fun onPhoneNumberValueChanged(phoneNumber: String) = registrationComponentViewModel.setPhoneNumber(phoneNumber)
    fun onPasswordValueChanged(password: String) = registrationComponentViewModel.setPassword(password)

    /** The step's create button: tracked, then registered (RegistrationButtonTracker). */
    fun onCreateButtonClick() {
        viewModelScope.launch(block = RegistrationButtonTracker(this))
    }

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                registrationComponentViewModel.onShown()
            }
        }
    }
}
