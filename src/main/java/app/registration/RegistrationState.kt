/*
 * Holds an immutable snapshot of the registration form: entered values, one flag per validation
 * error to show, and loading, guest, dialog and navigation flags.
 */
package app.registration

import app.auth.rules.PasswordRules

/**
 * Only isGuest has a default, so every other field must be given on construction; passwordRules
 * may be null.
 */
data class RegistrationState(
    val isLoading: Boolean,
    val isGuest: Boolean = false,
    val firstname: String,
    val showFirstnameEmptyError: Boolean,
    val lastname: String,
    val showLastnameEmptyError: Boolean,
    val email: String,
    val phoneNumber: String,
    val showEmailEmptyError: Boolean,
    val showEmailInvalidError: Boolean,
    val showEmailDuplicateError: Boolean,
    val password: String,
    val showPasswordEmptyError: Boolean,
    val showPasswordInvalidError: Boolean,
    val passwordRules: PasswordRules?,
    val showErrorDialog: Boolean,
    val navigateToConfirmation: Boolean,
    val showPhoneNumberInvalidError: Boolean,
) {
    /** Whether the account was created, as the registration screens read it. */
    val completed: Boolean get() = navigateToConfirmation
}
