/*
 * Renders the page that the view model's state selects and sends most buttons and the permission
 * answers through OnboardingClickHandler with an integer tag. State flags trigger side effects. A
 * notifications flag launches the system permission request, and a location flag launches the fine
 * and coarse request. navigateToMap runs NavigateToMapIfReady.
 */
package support

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.onboarding.NavigateToMapIfReady
import app.onboarding.OnboardingClickHandler
import app.onboarding.OnboardingPageContent
import app.onboarding.renderOnboardingPage
import app.onboarding.OnboardingViewModel
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import nl.qualadex.one.R

/**
 * The onboarding steps of a fresh install, one page at a time as the view model picks it: terms,
 * notifications, location, registration. When the state asks for the map, the home container
 * takes over.
 */
@Composable
fun OnboardingContainerScreenContent(
    navigator: ScreenNavigator,
    viewModel: OnboardingViewModel? = null,
) {
    // A view model passed in takes precedence; otherwise Hilt supplies one.
    val model = viewModel ?: hiltViewModel<OnboardingViewModel>()
    val state = model.getPageContent()
    // Each click builds a new OnboardingClickHandler for its tag and invokes it at once. The same
    // tag can come from different places: tag 5 is sent both by "not now" on the notifications
    // page and by a denied notification permission.
    val click = { tag: Int -> OnboardingClickHandler(model, tag).invoke() }

    // A granted permission enables notifications directly; a denial takes the same path as
    // declining on the notifications page.
    val notificationsRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) model.enableNotifications() else click(5)
    }
    // One granted entry is enough, so approximate location alone picks tag 1.
    val locationRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        // Tags 1 and 2 record the answer and dismiss the location step.
        click(if (granted.values.any { it }) 1 else 2)
    }
    // The effect is keyed on the flag, so the request runs when the flag changes and is not
    // repeated while it stays true across recompositions.
    LaunchedEffect(state.checkNotificationsPermission) {
        // POST_NOTIFICATIONS exists only from API 33, so on older devices the flag launches
        // nothing.
        if (state.checkNotificationsPermission && Build.VERSION.SDK_INT >= 33) {
            notificationsRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    LaunchedEffect(state.checkLocationPermissions) {
        if (state.checkLocationPermissions) locationRequest.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
    // Back from the registration step, the steps are looked at again; once they are done, the map
    // takes the container's place (NavigateToMapIfReady).
    LaunchedEffect(model) { model.updateOnboardingPage() }
    // The block is remembered per model and navigator so it stays stable; the effect restarts only
    // when navigateToMap changes.
    LaunchedEffect(state.navigateToMap, block = remember(model, navigator) {
        NavigateToMapIfReady(model, navigator, null) as suspend CoroutineScope.() -> Unit
    })

    // Each page is the first commit's OnboardingPageContent, drawn by its page (renderOnboardingPage).
    var termsAccepted by remember { mutableStateOf(false) }
    // Pages 0 to 2 are terms, notifications and location; any other value shows registration.
    val page = when (state.currentPage) {
        // The checkbox state is remembered here, not in the model. Accept stays disabled until the
        // box is ticked, and the state resets if this composable leaves the composition.
        0 -> OnboardingPageContent(
            imageId = R.drawable.onboarding_illustration,
            titleId = R.string.onboarding_terms_title,
            subtitleId = R.string.onboarding_terms_subtitle,
            checkboxTextId = R.string.onboarding_terms_checkbox,
            isCheckboxChecked = termsAccepted,
            onCheckedChange = { termsAccepted = it },
            primaryButtonTextId = R.string.onboarding_terms_accept,
            onPrimaryButtonClick = { click(3) },
            isPrimaryButtonEnabled = termsAccepted,
        )
        1 -> OnboardingPageContent(
            imageId = R.drawable.onboarding_illustration,
            titleId = R.string.onboarding_notifications_title,
            subtitleId = R.string.onboarding_notifications_subtitle,
            primaryButtonTextId = R.string.onboarding_notifications_enable,
            onPrimaryButtonClick = { click(4) },
            secondaryButtonTextId = R.string.onboarding_not_now,
            onSecondaryButtonClick = { click(5) },
        )
        // The buttons send tags 6 and 7, while the permission answer uses tags 1 and 2.
        2 -> OnboardingPageContent(
            imageId = R.drawable.onboarding_illustration,
            titleId = R.string.onboarding_location_title,
            subtitleId = R.string.onboarding_location_subtitle,
            primaryButtonTextId = R.string.onboarding_location_enable,
            onPrimaryButtonClick = { click(6) },
            secondaryButtonTextId = R.string.onboarding_not_now,
            onSecondaryButtonClick = { click(7) },
        )
        else -> OnboardingPageContent(
            imageId = R.drawable.onboarding_illustration,
            titleId = R.string.onboarding_registration_title,
            subtitleId = R.string.onboarding_registration_subtitle,
            primaryButtonTextId = R.string.onboarding_registration_register,
            onPrimaryButtonClick = { navigator.navigate(AuthScreenDestination.ONBOARDING) },
            secondaryButtonTextId = R.string.onboarding_not_now,
            onSecondaryButtonClick = { click(0) },
        )
    }
    Box(Modifier.fillMaxSize().background(AppColors.background)) { renderOnboardingPage(page, currentComposer, 0) }
}
