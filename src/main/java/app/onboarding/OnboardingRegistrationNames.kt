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

/** The step's effect that, once the map is asked for, pops the step (ClearPendingNavigation). */
typealias LoginStateEffect = ClearPendingNavigation

/** The step's back and skip actions: the step is marked shown and the map asked for. */
typealias OnboardingAction = MarkRegistrationShownAction

/** The step's effect that opens a new account's confirmation (CompleteOnboardingCoroutine). */
typealias RegistrationSubmitEffect = CompleteOnboardingCoroutine
