package auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.auth2.AuthViewModel
import app.destinations.ActivityContext
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.onboarding.OnboardingRegistrationViewModel
import app.ui.ComposeUiHelpers

// The screens of the authentication destinations: their lowered form (app.ui.ComposeUiHelpers), to
// which these hand on with the composer. A view model left null comes from the destination's view
// model store; [backNavigator] hands the screen's result back, [navigator] opens other screens.

/** Login or registration, entered from the home graph. */
@Composable
fun AuthenticationHomeScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ActivityContext,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.HomeScreen(viewModel, backNavigator, navigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** Login or registration, entered from my page. */
@Composable
fun AuthenticationMyAccountScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ActivityContext,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.RegionPopup(viewModel, backNavigator, navigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** Login or registration, entered from the on-boarding. */
@Composable
fun AuthenticationOnBoardingScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ActivityContext,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.OnboardingScreen(viewModel, backNavigator, navigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** The on-boarding's registration step. */
@Composable
fun OnboardingAuthenticationScreenContent(
    navigator: ActivityContext,
    viewModel: OnboardingRegistrationViewModel?,
    authenticationResultRecipient: NavResultRecipient,
    registrationConfirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.RegistrationFlow(navigator, viewModel, authenticationResultRecipient, registrationConfirmationResultRecipient, currentComposer, 0)
