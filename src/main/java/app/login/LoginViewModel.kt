/*
 * Holds the login form's state and runs the login. The form's fields are a single Compose state
 * value, and each handler replaces it with a copy. `login` first checks the fields, then
 * authenticates and either enrolls or clears the biometric credentials. It then syncs the user and
 * refreshes parking and subscription data, and records analytics. It reports success through the
 * caller's callback, either directly or from the biometric enrollment callbacks.
 */
package app.login

import analytics.AnalyticsEvent
import analytics.AnalyticsEventManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import app.auth.BiometricAuthManager
import app.auth3.AuthRepository
import app.auth3.AuthenticationException
import app.charging3.SubscriptionRepository
import app.coroutine.ParkingTransactionRepository
import app.datastore.model.BiometricCredentials
import app.db.UserRepository
import app.db.syncUser
import app.parking.collectCurrentTransaction
import app.ui3.logEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CancellationException

class LoginViewModel(
    private val authenticationRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val parkingTransactionRepository: ParkingTransactionRepository,
    private val analyticsEventManager: AnalyticsEventManager,
    private val biometricLogin: BiometricAuthManager,
    private val zalriVanRepository: SubscriptionRepository,
) {
    /**
     * Starts with empty fields and every flag off; since each change assigns a new copy, Compose
     * readers see every update.
     */
    var state by mutableStateOf(
        LoginComponentState(
            isLoading = false,
            email = "",
            showEmailEmptyError = false,
            showEmailInvalidError = false,
            password = "",
            showPasswordEmptyError = false,
            showPasswordInvalidError = false,
            showErrorDialog = false,
            storeCredentials = false,
            showBiometricError = false
        )
    )

    /** The biometric manager and the analytics, under the names that the login's steps read them by. */
    val biometricManager: BiometricAuthManager get() = biometricLogin
    val analyticsTracker: AnalyticsEventManager get() = analyticsEventManager
    val analytics: AnalyticsEventManager get() = analyticsEventManager

    // The form's state and handlers, under the names that the lowered login screen reads them by.
    // Editing a field clears its empty error, the refused credentials and the failed login; the
    // other field's empty error stays.
    fun currentState() = state

    fun onEmailValueChanged(email: String) {
        // Both invalid flags are cleared together because a refused login sets them together.
        state = state.copy(email = email, showEmailEmptyError = false, showEmailInvalidError = false, showPasswordInvalidError = false, showErrorDialog = false)
    }

    fun onPasswordValueChanged(password: String) {
        state = state.copy(password = password, showPasswordEmptyError = false, showEmailInvalidError = false, showPasswordInvalidError = false, showErrorDialog = false)
    }

    /**
     * Alias of `setShowBiometricError`, kept for screens that call it by this name.
     */
    fun updateShowBiometricError(show: Boolean) = setShowBiometricError(show)

    fun dismissErrorDialog() {
        state = state.copy(showErrorDialog = false)
    }

    fun updateStoreCredentials(store: Boolean) {
        state = state.copy(storeCredentials = store)
    }

    fun setShowBiometricError(show: Boolean){
        state = state.copy(showBiometricError = show)
    }

    /**
     * Returns without any network call when the form has errors; otherwise `onLoginSuccess` runs
     * only after authentication and user sync succeed.
     */
    suspend fun login(activity: FragmentActivity, onLoginSuccess: () -> Unit) {
        when {
            // Example: email "a@b" and a blank password set only `showPasswordEmptyError`, and
            // nothing is sent.
            state.email.isBlank() || state.password.isBlank() -> {
                state = state.copy(
                    showEmailEmptyError = state.email.isBlank(),
                    showPasswordEmptyError = state.password.isBlank(),
                )

                return
            }

            // Flags still set from an earlier failure block a retry until the user edits a field,
            // since editing clears them.
            state.showEmailEmptyError || state.showEmailInvalidError -> return
            state.showPasswordEmptyError || state.showPasswordInvalidError -> return
        }

        try {
            // Set inside the try so the `finally` below resets it on every outcome; the early
            // returns above never set it.
            state = state.copy(isLoading = true)
            authenticationRepository.login(state.email, state.password)
            if (state.storeCredentials){
                // The first callback also raises the biometric error flag before reporting
                // success; the other two only report success.
                biometricLogin.enrollBiometrics(activity,
                    BiometricCredentials(email = state.email, password = state.password),
                    {
                        setShowBiometricError(true)
                        onLoginSuccess()
                    },
                    {
                        onLoginSuccess()
                    },
                    {
                        onLoginSuccess()
                    }
                )
            } else {
                // Blocks the calling thread until the stored biometric data is cleared, so it is
                // gone before the user sync starts.
                runBlocking {
                    biometricLogin.clearBiometricData()
                }
            }

            // Not caught locally: a sync failure lands in the generic catch and shows the error
            // dialog even though authentication succeeded.
            userRepository.syncUser(forceSync = true)

            // Failures while refreshing parking and charging data do not fail the login
            try {
                parkingTransactionRepository.collectCurrentTransaction()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller's coroutine still stops the login instead
                // of being swallowed here.
                throw e
            } catch(_: Exception){
            }
            try {
                zalriVanRepository.refreshSubscriptions()
            } catch(_: Exception){
            }

            analyticsEventManager.logEvent(AnalyticsEvent.LOGIN_LOGIN_SUCCESS)

            // With stored credentials the biometric enrollment callbacks report success
            if (!state.storeCredentials){
                onLoginSuccess()
            }
        } catch (_: AuthenticationException) {
            // Both fields are flagged because the exception does not say which credential was
            // wrong.
            state = state.copy(
                showEmailInvalidError = true,
                showPasswordInvalidError = true,
            )
            analyticsEventManager.logEvent(AnalyticsEvent.LOGIN_LOGIN_ERROR)
        } catch (_: Exception) {
            // Any other failure after loading starts, including a failed sync, shows the generic
            // error dialog instead of field errors.
            state = state.copy(
                showErrorDialog = true,
            )
            analyticsEventManager.logEvent(AnalyticsEvent.LOGIN_LOGIN_ERROR)
        } finally {
            state = state.copy(isLoading = false)
        }
    }
}
