/*
 * Edits the user's first and last name. The fields start from the user in the view model's state,
 * and the save button trims both names and passes them to the user repository. A successful update
 * navigates up. The view model is the one passed in, or Hilt's when none is given.
 */
package profile

import analytics.AnalyticsEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.theme.AppColors
import app.ui.settings.EntrySaveOneTask
import app.ui.settings.UserSettingsViewModel
import app.ui3.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/** The user's first and last name; saving sends them to the account and goes back. */
@Composable
fun ProfileNamesScreenContent(navigator: ScreenNavigator, viewModel: UserSettingsViewModel? = null) {
    val model = viewModel ?: hiltViewModel<UserSettingsViewModel>()
    // The state must be an EntrySaveOneTask when this runs, or the cast throws. Its user may still
    // be null, which leaves both fields empty and the save button disabled.
    val user = (model.uiState.value as EntrySaveOneTask).user
    val scope = rememberCoroutineScope()
    // Keyed on the loaded name, so typed text survives recreation but resets when the user's first
    // name changes. A null user starts from an empty string.
    var firstName by rememberSaveable(user?.firstName) { mutableStateOf(user?.firstName.orEmpty()) }
    var lastName by rememberSaveable(user?.lastName) { mutableStateOf(user?.lastName.orEmpty()) }
    // Keyed on the model, so the view event is logged once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(model) { AnalyticsLogger.logEvent(model.analytics, AnalyticsEvent.PROFILE_NAME_EDIT_VIEW) }
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.profile_names_title), color = AppColors.textPrimary)
        OutlinedTextField(firstName, { firstName = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.profile_names_first_name)) }, singleLine = true)
        OutlinedTextField(lastName, { lastName = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.profile_names_last_name)) }, singleLine = true)
        // isNotBlank checks the untrimmed text, so a field holding only spaces keeps the button
        // disabled, and a trimmed name sent is never empty.
        Button(
            onClick = {
                // A refused update keeps the screen open with what was typed; going back is the
                // main thread's.
                scope.launch(Dispatchers.Main) {
                    // Both names are trimmed first, so typing "  Ann " sends "Ann".
                    runCatching { model.userRepository.updateSettings(firstName.trim(), lastName.trim()) }
                        .onSuccess { navigator.navigateUp() }
                }
            },
            enabled = user != null && firstName.isNotBlank() && lastName.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.add_vehicle_save)) }
    }
}
