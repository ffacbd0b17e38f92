/*
 * Holds the registration form in one Compose state value and drives sign-up from it. The field
 * setters and their on...ValueChanged aliases each copy the current RegistrationState with the new
 * value and clear that field's error flags, and setPhoneNumber also normalises the number.
 * register runs in a coroutine: it checks the fields and registers through the auth repository,
 * then logs in, syncs the user, saves the names and looks up the customer by phone. Only a failed
 * register call stops that flow. Every change goes through updateState, which swaps the whole
 * value so a reader of uiState sees each step.
 */
package app.registration

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.mutableStateOf
import app.auth3.AuthRepository
import auth.EmailDuplicateException
import auth.EmailInvalidException
import auth.PasswordInvalidException
import app.error.ErrorListException
import app.db.getCustomer
import app.db.syncUser
import timber.log.Timber
import app.ui3.AnalyticsLogger
import user.UserRepository

class RegistrationViewModel(
    internal val authenticationRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val analyticsEventManager: AnalyticsEventManager
) {

    /**
     * The state is built positionally, so the argument order must follow the RegistrationState
     * constructor.
     */
    internal val uiState = mutableStateOf(
        RegistrationState(false, false, "", false, "", false, "", "", false, false, false, "", false, false, null, false, false, false)
    )

    /**
     * Resets only the general error dialog flag, the same as dismissErrorDialog; the per-field
     * flags are left for the setters to clear.
     */
    fun clearErrors() {
        updateState(
            getState().copy(
                showErrorDialog = false
            )
        )
    }

    fun getState(): RegistrationState {
        return uiState.value
    }

    /**
     * The invalid and duplicate flags cleared here are also checked by register, so register can
     * proceed again once the email is edited.
     */
    fun setEmail(email: String) {
        updateState(
            getState().copy(
                email = email,
                showEmailEmptyError = false,
                showEmailInvalidError = false,
                showEmailDuplicateError = false
            )
        )
    }

    fun setFirstname(firstname: String) {
        updateState(
            getState().copy(
                firstname = firstname,
                showFirstnameEmptyError = false
            )
        )
    }

    fun setLastname(lastname: String) {
        updateState(
            getState().copy(
                lastname = lastname,
                showLastnameEmptyError = false
            )
        )
    }

    /**
     * Clearing the invalid flag here lets register send again after the server rejected the
     * password.
     */
    fun setPassword(password: String) {
        updateState(
            getState().copy(
                password = password,
                showPasswordEmptyError = false,
                showPasswordInvalidError = false
            )
        )
    }

    fun setPhoneNumber(phoneNumber: String) {
        // Strip spaces and the country or trunk prefix, keeping at most nine digits
        var mutablePhoneNumber = phoneNumber.replace(" ", "")
        // "0031" is tried before "0", otherwise the bare "0" would match first and leave "031...";
        // only one prefix is removed.
        for (prefix in listOf("0031", "+31", "0")) {
            if (mutablePhoneNumber.startsWith(prefix)) {
                mutablePhoneNumber = mutablePhoneNumber.removePrefix(prefix)
                break
            }
        }
        // For example, "+31 6 1234 5678" becomes "612345678", and "06123456789" loses its "0" and
        // is cut to "612345678".
        if (mutablePhoneNumber.length > 9)
            mutablePhoneNumber = mutablePhoneNumber.substring(0, 9)
        updateState(
            getState().copy(
                phoneNumber = mutablePhoneNumber
            )
        )
    }

    suspend fun register() {
        // Blank means empty or whitespace only; if any required field is blank, the matching flags
        // are set and nothing is sent.
        val emailEmpty = getState().email.isBlank()
        val passwordEmpty = getState().password.isBlank()
        val firstnameEmpty = getState().firstname.isBlank()
        val lastnameEmpty = getState().lastname.isBlank()

        if (emailEmpty || passwordEmpty || firstnameEmpty || lastnameEmpty) {
            updateState(
                getState().copy(
                    showFirstnameEmptyError = firstnameEmpty,
                    showLastnameEmptyError = lastnameEmpty,
                    showEmailEmptyError = emailEmpty,
                    showPasswordEmptyError = passwordEmpty
                )
            )
        } else if (!getState().showEmailEmptyError
            && !getState().showEmailInvalidError
            && !getState().showEmailDuplicateError
            && !getState().showPasswordEmptyError
            && !getState().showPasswordInvalidError
        ) {
            // This branch runs only when no email or password error flag is left from an earlier
            // attempt, and the finally block resets isLoading even on the early returns below.
            try {
                updateState(
                    getState().copy(
                        isLoading = true
                    )
                )
                try {
                    authenticationRepository.register(getState().email, getState().password)
                } catch (e: ErrorListException) {
                    // Each flag is true when the list holds at least one exception of that type,
                    // so several field errors can show at once.
                    updateState(
                        getState().copy(
                            showEmailInvalidError = e.errors.any { it is EmailInvalidException },
                            showEmailDuplicateError = e.errors.any { it is EmailDuplicateException },
                            showPasswordInvalidError = e.errors.any { it is PasswordInvalidException }
                        )
                    )
                    AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.REGISTRATION_REGISTER_ERROR)
                    return
                } catch (e: Exception) {
                    // Any other failure shows the generic dialog instead of field errors.
                    updateState(
                        getState().copy(
                            showErrorDialog = true
                        )
                    )
                    AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.REGISTRATION_REGISTER_ERROR)
                    return
                }

                // From here on, each step's failure is logged and skipped, so the flow still ends
                // as registered even if login, sync, settings or the phone lookup fails.
                try {
                    authenticationRepository.login(getState().email, getState().password)
                } catch (e: Exception) {
                    Timber.e(e)
                    //Fail silently
                }

                try {
                    userRepository.syncUser(forceSync = true)
                } catch (e: Exception) {
                    Timber.e(e)
                    //Fail silently
                }

                try {
                    userRepository.updateSettings(getState().firstname, getState().lastname)
                } catch (e: Exception) {
                    Timber.e(e)
                    //Fail silently
                }
                try {
                    if (!getState().phoneNumber.isBlank()) {
                        // The prefix stripped in setPhoneNumber is added back, so "612345678" is
                        // sent as "+31612345678".
                        userRepository.getCustomer("+31" + getState().phoneNumber)
                        AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.PHONE_NUMBER_CONFIRM_SUCCESS)
                    }
                } catch (e: Exception) {
                    AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.PHONE_NUMBER_CONFIRM_ERROR)
                    //Fail silently
                }

                AnalyticsLogger.log(analyticsEventManager, AnalyticsEvent.REGISTRATION_REGISTER_SUCCESS)
                setRegistered(registered = true)
            } finally {
                updateState(
                    getState().copy(
                        isLoading = false
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole value; callers build it from getState().copy so the other fields carry
     * over.
     */
    fun updateState(registrationState: RegistrationState) {
        uiState.value = registrationState
    }

    // The state and the field handlers, under the names that the lowered registration screens read
    // them by.
    fun currentState() = getState()
    fun onFirstnameValueChanged(firstname: String) = setFirstname(firstname)
    fun onLastnameValueChanged(lastname: String) = setLastname(lastname)
    fun onEmailValueChanged(email: String) = setEmail(email)
    fun onPhoneNumberValueChanged(phoneNumber: String) = setPhoneNumber(phoneNumber)
    fun onPasswordValueChanged(password: String) = setPassword(password)

    fun dismissErrorDialog() {
        updateState(getState().copy(showErrorDialog = false))
    }

    /**
     * Called by register once the account is created and the follow-up steps have run.
     */
    fun setRegistered(registered: Boolean) {
        updateState(
            getState().copy(
                isRegistered = registered
            )
        )
    }
}
