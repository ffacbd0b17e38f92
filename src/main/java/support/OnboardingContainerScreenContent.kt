package support

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.navigation.AuthScreenDestination
import app.onboarding.NavigateToMapIfReady
import app.onboarding.OnboardingClickHandler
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
    val model = viewModel ?: hiltViewModel<OnboardingViewModel>()
    val state = model.getPageContent()
    val click = { tag: Int -> OnboardingClickHandler(model, tag).invoke() }

    val notificationsRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) model.enableNotifications() else click(5)
    }
    val locationRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        // Tags 1 and 2 record the answer and dismiss the location step.
        click(if (granted) 1 else 2)
    }
    LaunchedEffect(state.checkNotificationsPermission) {
        if (state.checkNotificationsPermission && Build.VERSION.SDK_INT >= 33) {
            notificationsRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
    LaunchedEffect(state.checkLocationPermissions) {
        if (state.checkLocationPermissions) locationRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    // Back from the registration step, the steps are looked at again; once they are done, the map
    // takes the container's place (NavigateToMapIfReady).
    LaunchedEffect(model) { model.updateOnboardingPage() }
    LaunchedEffect(state.navigateToMap, block = remember(model, navigator) {
        NavigateToMapIfReady(model, navigator, null) as suspend CoroutineScope.() -> Unit
    })

    when (state.currentPage) {
        0 -> {
            var accepted by remember { mutableStateOf(false) }
            OnboardingPage(
                titleId = R.string.onboarding_terms_title,
                subtitleId = R.string.onboarding_terms_subtitle,
                primaryTextId = R.string.onboarding_terms_accept,
                onPrimary = { click(3) },
                primaryEnabled = accepted,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = accepted, onCheckedChange = { accepted = it })
                    Text(stringResource(R.string.onboarding_terms_checkbox), color = AppColors.textPrimary)
                }
            }
        }
        1 -> OnboardingPage(
            titleId = R.string.onboarding_notifications_title,
            subtitleId = R.string.onboarding_notifications_subtitle,
            primaryTextId = R.string.onboarding_notifications_enable,
            onPrimary = { click(4) },
            onNotNow = { click(5) },
        )
        2 -> OnboardingPage(
            titleId = R.string.onboarding_location_title,
            subtitleId = R.string.onboarding_location_subtitle,
            primaryTextId = R.string.onboarding_location_enable,
            onPrimary = { click(6) },
            onNotNow = { click(7) },
        )
        else -> OnboardingPage(
            titleId = R.string.onboarding_registration_title,
            subtitleId = R.string.onboarding_registration_subtitle,
            primaryTextId = R.string.onboarding_registration_register,
            onPrimary = { navigator.navigate(AuthScreenDestination.ONBOARDING) },
            onNotNow = { click(0) },
        )
    }
}

@Composable
private fun OnboardingPage(
    titleId: Int,
    subtitleId: Int,
    primaryTextId: Int,
    onPrimary: () -> Unit,
    primaryEnabled: Boolean = true,
    onNotNow: (() -> Unit)? = null,
    extra: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(painterResource(R.drawable.onboarding_illustration), contentDescription = null, modifier = Modifier.size(160.dp))
        Spacer(Modifier.height(24.dp))
        Text(stringResource(titleId), color = AppColors.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(subtitleId), color = AppColors.textPrimary, textAlign = TextAlign.Center)
        extra?.let {
            Spacer(Modifier.height(16.dp))
            it()
        }
        Spacer(Modifier.height(24.dp))
        Button(onClick = onPrimary, enabled = primaryEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(primaryTextId))
        }
        onNotNow?.let {
            TextButton(onClick = it, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.onboarding_not_now))
            }
        }
    }
}
