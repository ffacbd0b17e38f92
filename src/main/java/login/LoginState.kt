package login

import app.login.LoginComponentState

// The login form's state and lambdas, under the names that the lowered form (loginScreen in
// io.sentry.config.ComposeUiLogin) gives them.

/** The login form's state. */
typealias LoginState = LoginComponentState

/** The form's restart lambda (app.login.ScreenContent). */
typealias LoginScreenRecompose = app.login.ScreenContent

/** The e-mail address is not one (its message shows). */
val LoginComponentState.emailInvalid: Boolean get() = showEmailInvalidError

/** The e-mail address is left empty (the field is marked, with no message). */
val LoginComponentState.emailError: Boolean get() = showEmailEmptyError

/** The password is refused (its message shows). */
val LoginComponentState.passwordInvalid: Boolean get() = showPasswordInvalidError

/** The password is left empty. */
val LoginComponentState.passwordError: Boolean get() = showPasswordEmptyError

/** The login runs. */
val LoginComponentState.loading: Boolean get() = isLoading
