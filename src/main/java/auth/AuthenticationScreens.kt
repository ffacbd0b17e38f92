package auth

import androidx.compose.runtime.Composable
import app.auth2.AuthViewModel
import app.auth2.ForgotPasswordAction
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.navigation.MiscDestination
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.navigation.SimpleDestination
import app.onboarding.OnboardingRegistrationViewModel

// The screens of the authentication destinations, in source form (auth/AuthenticationForms.kt);
// a view model left null comes from the destination's view model store. Logging in, or confirming
// a new account, hands `true` back to the destination that opened the screen; closing hands
// nothing back. The forgot-password link opens its form with the e-mail address typed
// (ForgotPasswordAction: kind 0 the home graph's form, any other my page's).

/** Login or registration, entered from the home graph. */
@Composable
fun AuthenticationHomeScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = AuthenticationScreen(
    viewModel, resultRecipient, confirmationResultRecipient, backNavigator::navigateBack, { backNavigator.navigateBack(true) },
    { ForgotPasswordAction(it, navigator, 0) },
) { navigator.navigate(SimpleDestination.REGISTRATION_CONFIRMATION_HOME) }

/** Login or registration, entered from my page. */
@Composable
fun AuthenticationMyAccountScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = AuthenticationScreen(
    viewModel, resultRecipient, confirmationResultRecipient, backNavigator::navigateBack, { backNavigator.navigateBack(true) },
    { ForgotPasswordAction(it, navigator, 1) },
) { navigator.navigate(MiscDestination.REGISTRATION_CONFIRMATION_MY_PAGE) }

/** Login or registration, entered from the onboarding graph. */
@Composable
fun AuthenticationOnBoardingScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = AuthenticationScreen(
    viewModel, resultRecipient, confirmationResultRecipient, backNavigator::navigateBack, { backNavigator.navigateBack(true) },
    { ForgotPasswordAction(it, navigator, 0) },
) { navigator.navigate(MiscDestination.REGISTRATION_CONFIRMATION_ON_BOARDING) }

/**
 * Creating an account from the onboarding's registration step; logging in instead opens the
 * login, whose success it hears as an AuthScreenDestination's result, and the map follows either,
 * leaving the onboarding behind.
 */
@Composable
fun OnboardingAuthenticationScreenContent(
    navigator: ScreenNavigator,
    viewModel: OnboardingRegistrationViewModel?,
    authenticationResultRecipient: NavResultRecipient,
    registrationConfirmationResultRecipient: NavResultRecipient,
) {
    OnboardingRegistrationScreen(
        viewModel,
        authenticationResultRecipient,
        registrationConfirmationResultRecipient,
        navigator,
        { navigator.navigate(AuthScreenDestination.HOME) },
    ) {
        navigator.navController.navigate(SimpleDestination.HOME_CONTAINER.route) {
            popUpTo(AuthScreenDestination.ONBOARDING.route) { inclusive = true }
        }
    }
}
