package app.auth

import androidx.biometric.BiometricPrompt

internal class BiometricAuthCallback(
    private val cancelAction: () -> Unit,
    private val errorAction: () -> Unit,
    private val successAction: (BiometricPrompt.AuthenticationResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        successAction(result)
    }

    /**
     * The prompt's negative button and the user's cancel go to cancelAction, so a dismissal is not
     * reported as an error.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Cancelling the prompt or pressing its negative button counts as a cancel, not an error
        if (errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            errorAction()
        } else {
            cancelAction()
        }
    }

    /**
     * A rejected biometric sample runs no action: the prompt stays open for another try, and only
     * its final success or error ends it.
     */
    override fun onAuthenticationFailed() {
    }
}
