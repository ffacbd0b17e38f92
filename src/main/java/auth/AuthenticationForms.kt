package auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth2.AuthMode
import app.auth2.AuthViewModel
import app.auth2.BiometricAuthFlow
import app.compose.action.ActionWrapper
import app.login.LoginComponentState
import app.login.loginSuspendLambda
import app.navigation.NavResultRecipient
import app.destinations.nav.ScreenNavigator
import app.onboarding.CompleteOnboardingCoroutine
import app.onboarding.MarkRegistrationShownAction
import app.onboarding.OnboardingAuthenticationUiState
import app.onboarding.OnboardingRegistrationViewModel
import app.registration.RegistrationViewModel
import app.theme.AppColors
import app.ui.registrationForm
import com.bumptech.glide.d_2
import com.smartlook.android.core.api.extension.smartlook
import dialogs.ErrorDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.qualadex.one.R
import theme.AppTypography

// The authentication screens in source form; their lowered form (app.ui.ComposeUiHelpers and
// loginScreen in io.sentry.config.ComposeUiUtils) is left out of the build.

/**
 * The login form: e-mail address, password, the forgot-password link, the log-in button and
 * whether to keep the credentials for biometric login; a failed login shows the error dialog.
 */
@Composable
fun LoginForm(
    state: LoginComponentState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onStoreCredentialsChange: (Boolean) -> Unit,
    onForgotPassword: () -> Unit,
    onShowBiometricErrorChange: (Boolean) -> Unit,
    onDismissErrorDialog: () -> Unit,
    onLogin: () -> Unit,
) {
    if (state.showBiometricError) ErrorDialogs.errorDialog({ onShowBiometricErrorChange(false) }, { onShowBiometricErrorChange(false) })
    if (state.showErrorDialog) ErrorDialogs.errorDialog(onDismissErrorDialog, onDismissErrorDialog)
    var passwordVisible by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        val side = Modifier.padding(horizontal = 24.dp)
        Text(stringResource(2131951969), side, style = AppTypography.headline.copy(color = AppColors.textPrimary))
        Text(stringResource(2131951968), side.padding(top = 8.dp), style = AppTypography.body.copy(color = AppColors.textPrimary))
        Text(stringResource(2131951970), side.padding(vertical = 8.dp), style = AppTypography.body.copy(color = AppColors.textPrimary))
        // Both flags mark the field; only the refused credentials give a message.
        d_2.k(
            value = state.email,
            onValueChange = onEmailChange,
            labelRes = 2131951966,
            modifier = side.smartlook(isSensitive = true),
            isError = state.showEmailInvalidError || state.showEmailEmptyError,
            keyboardType = KeyboardType.Email,
            placeholderRes = 2131951967,
            errorRes = if (state.showEmailInvalidError) 2131951965 else null,
        )
        d_2.k(
            value = state.password,
            onValueChange = onPasswordChange,
            labelRes = 2131951973,
            modifier = side.padding(top = 16.dp).smartlook(isSensitive = true),
            trailingIcon = { IconButton(onClick = { passwordVisible = !passwordVisible }) { Icon(Icons.Filled.Lock, null) } },
            isError = state.showPasswordInvalidError || state.showPasswordEmptyError,
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardType = KeyboardType.Password,
            placeholderRes = 2131951974,
            errorRes = if (state.showPasswordInvalidError) 2131951971 else 2131951972,
        )
        TextButton(onClick = onForgotPassword, modifier = side) { Text(stringResource(R.string.forgot_password_title)) }
        Button(onClick = onLogin, enabled = !state.isLoading, modifier = side.fillMaxWidth().padding(vertical = 12.dp)) {
            Text(stringResource(2131951709))
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(state.storeCredentials, onStoreCredentialsChange, enabled = !state.isLoading)
            Text(stringResource(2131951976, stringResource(2131951684)), style = AppTypography.body)
        }
    }
}

/** The registration form's fields with the create button beneath, which waits while it loads. */
@Composable
fun RegistrationFormWithButton(registration: RegistrationViewModel, onCreateClick: () -> Unit) {
    val state = registration.currentState()
    registrationForm(
        state,
        registration::onFirstnameValueChanged,
        registration::onLastnameValueChanged,
        registration::onEmailValueChanged,
        registration::onPhoneNumberValueChanged,
        registration::onPasswordValueChanged,
        registration::dismissErrorDialog,
    )
    Button(onClick = onCreateClick, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)) {
        Text(stringResource(R.string.register_submit))
    }
}

/**
 * Login or registration over the authentication view model, the mode chosen by its tabs. Entering
 * offers the biometric login; [forgotPassword] opens the forgot-password screen with the e-mail
 * address typed, which hands an e-mail address back to the login ([resultRecipient]); the login
 * button runs its tap (LoginSuspendLambda, which logs it); a new account opens its confirmation ([onRegistered]), whose answer
 * ([confirmationResultRecipient]) ends the screen as a login does ([onLoggedIn]).
 */
@Composable
fun AuthenticationScreen(
    viewModel: AuthViewModel?,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
    onClose: () -> Unit,
    onLoggedIn: () -> Unit,
    forgotPassword: (AuthViewModel) -> (String) -> Unit,
    onRegistered: () -> Unit,
) {
    val model = viewModel ?: hiltViewModel<AuthViewModel>()
    val login = model.login
    val registration = model.registration
    val activity = LocalContext.current as? FragmentActivity
    val scope = rememberCoroutineScope()
    resultRecipient.onResult { login.onEmailValueChanged(it as String) }
    confirmationResultRecipient.onResult { onLoggedIn() }
    LaunchedEffect(model) { BiometricAuthFlow(model, activity, onLoggedIn).run() }
    val completed = registration.currentState().completed
    LaunchedEffect(completed) {
        if (completed) {
            registration.setRegistered(false)
            onRegistered()
        }
    }
    BackHandler(onBack = onClose)
    val mode = model.state.value.mode
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.back)) }
        Text(stringResource(2131951682), Modifier.padding(horizontal = 24.dp), style = AppTypography.headline.copy(color = AppColors.textPrimary))
        TabRow(mode.ordinal, Modifier.padding(horizontal = 24.dp).padding(top = 8.dp)) {
            Tab(mode == AuthMode.LOGIN, { model.updateAuthenticationMode(AuthMode.LOGIN) }, text = { Text(stringResource(R.string.login)) })
            Tab(mode == AuthMode.REGISTER, { model.updateAuthenticationMode(AuthMode.REGISTER) }, text = { Text(stringResource(R.string.register)) })
        }
        val link = Modifier.align(Alignment.CenterHorizontally).padding(12.dp)
        when (mode) {
            AuthMode.LOGIN -> {
                LoginForm(
                    login.currentState(),
                    login::onEmailValueChanged,
                    login::onPasswordValueChanged,
                    login::updateStoreCredentials,
                    { forgotPassword(model)(login.currentState().email) },
                    login::updateShowBiometricError,
                    login::dismissErrorDialog,
                    // On the main thread, where onLoggedIn navigates back, whichever thread the login's call ends on.
                ) { if (activity != null) scope.launch(Dispatchers.Main) { loginSuspendLambda(login, activity, ActionWrapper(1, onLoggedIn))(this) } }
                TextButton({ model.updateAuthenticationMode(AuthMode.REGISTER) }, link) { Text(stringResource(R.string.create_account)) }
            }
            AuthMode.REGISTER -> {
                RegistrationFormWithButton(registration, model::onRegistrationCreateButtonClick)
                TextButton({ model.updateAuthenticationMode(AuthMode.LOGIN) }, link) { Text(stringResource(R.string.already_have_account)) }
            }
        }
    }
}

/**
 * The on-boarding's registration step: the registration form over the step's view model. Skipping
 * it (back) marks it shown and asks for the map, as does a login or a confirmed account; the map
 * is then opened once ([onNavigateToMap]). A new account opens its confirmation through [navigator].
 */
@Composable
fun OnboardingRegistrationScreen(
    viewModel: OnboardingRegistrationViewModel?,
    authenticationResultRecipient: NavResultRecipient,
    registrationConfirmationResultRecipient: NavResultRecipient,
    navigator: ScreenNavigator,
    onLogin: () -> Unit,
    onNavigateToMap: () -> Unit,
) {
    val model = viewModel ?: hiltViewModel<OnboardingRegistrationViewModel>()
    val registration = model.registrationComponentViewModel
    val toMap = { model.pageContentState.value = OnboardingAuthenticationUiState(true) }
    val skip = remember(model) { MarkRegistrationShownAction(model, 0) }
    val navigateToMap = model.pageContentState.value.navigateToMap
    LaunchedEffect(navigateToMap) {
        if (navigateToMap) {
            model.pageContentState.value = OnboardingAuthenticationUiState(false)
            onNavigateToMap()
        }
    }
    authenticationResultRecipient.onResult { if (it == true) toMap() }
    registrationConfirmationResultRecipient.onResult { toMap() }
    // A new account opens its confirmation (CompleteOnboardingCoroutine).
    LaunchedEffect(registration.currentState().completed, block = remember(model, navigator) {
        CompleteOnboardingCoroutine(model, navigator, null) as suspend CoroutineScope.() -> Unit
    })
    BackHandler { skip.invoke() }
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState())) {
        TextButton(onClick = { skip.invoke() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(2131952529), Modifier.padding(horizontal = 24.dp), style = AppTypography.headline.copy(color = AppColors.textPrimary))
        RegistrationFormWithButton(registration, model::onCreateButtonClick)
        TextButton(onLogin, Modifier.align(Alignment.CenterHorizontally).padding(12.dp)) { Text(stringResource(R.string.already_have_account)) }
    }
}
