/*
 * Shows the confirmation title and text centred on the screen, with one full-width button that
 * sends true through the result navigator. Entering composition logs a registration confirmation
 * view event once per view model. The view model's analytics is the only part of it used here.
 */
package registration

import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import app.ui.settings.UserSettingsViewModel
import app.ui3.AnalyticsLogger
import nl.qualadex.one.R

/** Confirms a new account; continuing hands `true` back to the registration that opened it. */
@Composable
fun RegistrationConfirmationScreenContent(resultNavigator: d8.f_2, viewModel: UserSettingsViewModel? = null) {
    // Hilt supplies the view model when none is passed.
    val model = viewModel ?: hiltViewModel<UserSettingsViewModel>()
    // Keyed on the model, so recompositions do not log the event again.
    LaunchedEffect(model) { AnalyticsLogger.logEvent(model.analytics, AnalyticsEvent.REGISTRATION_CONFIRMATION_VIEW) }
    Column(
        Modifier.fillMaxSize().background(AppColors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(stringResource(R.string.registration_confirmation_title), color = AppColors.textPrimary, textAlign = TextAlign.Center)
        Text(stringResource(R.string.registration_confirmation_text), color = AppColors.textSecondary, textAlign = TextAlign.Center)
        // This button is the only control, since the screen has no back button of its own.
        Button(onClick = { resultNavigator.b(true) }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.registration_confirmation_continue))
        }
    }
}
