/*
 * Snapshot of the login form: inputs, separate empty and invalid error flags per field, dialog,
 * storage and biometric flags. Only biometricCredentialsAvailable has a default, which is false.
 */
package app.login

data class LoginComponentState(
    val isLoading: Boolean,
    val email: String,
    val showEmailEmptyError: Boolean,
    val showEmailInvalidError: Boolean,
    val password: String,
    val showPasswordEmptyError: Boolean,
    val showPasswordInvalidError: Boolean,
    val showErrorDialog: Boolean,
    val storeCredentials: Boolean,
    val biometricCredentialsAvailable: Boolean = false,
    val showBiometricError: Boolean
)
