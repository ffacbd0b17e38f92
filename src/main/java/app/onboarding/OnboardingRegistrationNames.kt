package app.onboarding

import androidx.compose.runtime.MutableState

/** The view model of the onboarding's registration step, under the name its screen knows it by. */
typealias OnboardingRegistrationViewModel = RegistrationViewModel

/** The step's state, as its screen reads it. */
val RegistrationViewModel.state: MutableState<OnboardingAuthenticationUiState> get() = pageContentState

/** The registration form's view model, as the step's screen reads it. */
val RegistrationViewModel.registration: app.registration.RegistrationViewModel get() = registrationComponentViewModel

/** Whether the step is done and the map is next, as the step's screen reads it. */
val OnboardingAuthenticationUiState.loggedIn: Boolean get() = navigateToMap
