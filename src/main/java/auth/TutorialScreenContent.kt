package auth

import account.model.AchievementProgress
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.theme.AppColors
import app.ui.ConfettiEffect
import nl.qualadex.one.R
import tutorial.TutorialViewModel

/**
 * The getting-started checklist: each step with whether it is done, a reset that opens them all
 * again, and, once every step is done, the completion (confetti) shown once.
 */
@Composable
fun TutorialScreenContent(viewModel: TutorialViewModel?, navigator: ScreenNavigator) {
    val model = viewModel ?: hiltViewModel<TutorialViewModel>()
    val state = model.uiState.value
    Column(Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.tutorial_title), color = AppColors.textPrimary)
        val steps = state.achievementsResult.getItems()
        if (steps == null) CircularProgressIndicator(Modifier.padding(24.dp))
        steps?.forEach {
            val done = it.progress == AchievementProgress.COMPLETED
            Text((if (done) "✓ " else "○ ") + it.name, color = if (done) AppColors.textSecondary else AppColors.textPrimary, modifier = Modifier.padding(vertical = 12.dp))
        }
        TextButton(onClick = { model.reset() }) { Text(stringResource(R.string.tutorial_reset)) }
    }
    // The completion: confetti over the screen, stored as shown once it has ended.
    if (model.showCompleteAnimation) ConfettiEffect(model::setCompleteAnimationShown, Modifier.fillMaxSize())
}
