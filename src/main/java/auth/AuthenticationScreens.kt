package auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.auth2.AuthViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.navigation.NavResultRecipient
import app.navigation.ResultNavigator
import app.onboarding.OnboardingRegistrationViewModel
import app.ui.ComposeUiHelpers

// The screens of the authentication destinations. Each is compiled in app.ui.ComposeUiHelpers
// under another name, which these hand on to; a view model left null there comes from the
// destination's view model store.

/** Login or registration, entered from the home graph. */
@Composable
fun AuthenticationHomeScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.HomeScreen(viewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** Login or registration, entered from my page. */
@Composable
fun AuthenticationMyAccountScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.RegionPopup(viewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** Login or registration, entered from the onboarding graph. */
@Composable
fun AuthenticationOnBoardingScreenContent(
    viewModel: AuthViewModel?,
    backNavigator: ResultNavigator,
    navigator: ScreenNavigator,
    resultRecipient: NavResultRecipient,
    confirmationResultRecipient: NavResultRecipient,
) = ComposeUiHelpers.OnboardingScreen(viewModel, navigator, backNavigator, resultRecipient, confirmationResultRecipient, currentComposer, 0)

/** Creating an account from the onboarding's registration step. */
@Composable
fun OnboardingAuthenticationScreenContent(
    navigator: ScreenNavigator,
    viewModel: OnboardingRegistrationViewModel?,
    authenticationResultRecipient: NavResultRecipient,
    registrationConfirmationResultRecipient: NavResultRecipient,
) {
    val backNavigator = remember(navigator) {
        d8.f_2(navigator.navController, AuthScreenDestination.ONBOARDING.javaClass, Boolean::class.javaObjectType)
    }
    ComposeUiHelpers.RegistrationFlow(
        backNavigator,
        viewModel,
        authenticationResultRecipient,
        registrationConfirmationResultRecipient,
        currentComposer,
        0,
    )
}
