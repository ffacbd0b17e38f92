/*
 * Each property returns one RegistrationState flag as it is, so the form and the state can never
 * disagree; nothing is computed or stored here.
 */
package app.registration

// The form's error flags under the names the registration form (app.ui.registrationForm) reads.

val RegistrationState.isFirstnameInvalid: Boolean get() = showFirstnameEmptyError

val RegistrationState.isLastnameInvalid: Boolean get() = showLastnameEmptyError

/**
 * The email has three flags (empty, invalid, taken), each passed through on its own with no
 * precedence between them.
 */
val RegistrationState.isEmailEmpty: Boolean get() = showEmailEmptyError

val RegistrationState.isEmailInvalid: Boolean get() = showEmailInvalidError

val RegistrationState.isEmailTaken: Boolean get() = showEmailDuplicateError

val RegistrationState.isPasswordEmpty: Boolean get() = showPasswordEmptyError

val RegistrationState.isPasswordInvalid: Boolean get() = showPasswordInvalidError
