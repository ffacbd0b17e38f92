package auth

import android.net.Uri
import androidx.compose.runtime.Composable
import app.auth2.AuthViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.navigation.ForgotPasswordHomeDestination
import app.navigation.ForgotPasswordMyPageDestination
import app.navigation.MiscDestination
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.navigation.SimpleDestination
import app.navigation.SupportScreenDestination
import app.onboarding.OnboardingRegistrationViewModel

// The screens of the authentication destinations, in source form (auth/AuthenticationForms.kt);
// a view model left null comes from the destination's view model store. Logging in, or confirming
// a new account, hands `true` back to the destination that opened the screen; closing hands
// nothing back.

/**
 * The forgot-password screen of the home graph, given the e-mail address typed so far (an empty one
 * as the route's empty-value markers, so that the route still matches).
 */
private fun ScreenNavigator.forgotPassword(email: String) =
    navController.navigate(ForgotPasswordHomeDestination.title + "/" + (if (email.isEmpty()) "%02%03" else Uri.encode(email)))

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
    navigator::forgotPassword,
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
    { navigator.navigate(ForgotPasswordMyPageDestination) },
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
    navigator::forgotPassword,
) { navigator.navigate(MiscDestination.REGISTRATION_CONFIRMATION_ON_BOARDING) }

/**
 * Creating an account from the onboarding's registration step; logging in instead opens the
 * onboarding's login, and the map follows either, leaving the onboarding behind.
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
        { navigator.navigate(SupportScreenDestination.ON_BOARDING) },
        { navigator.navigate(SimpleDestination.REGISTRATION_CONFIRMATION_HOME) },
    ) {
        navigator.navController.navigate(SimpleDestination.HOME_CONTAINER.route) {
            popUpTo(AuthScreenDestination.ONBOARDING.route) { inclusive = true }
        }
    }
}
