/*
 * Draws the feedback subject screen: a top bar whose back and choose buttons return through the
 * result navigator, and a lazy list that feedbackSubjectItems fills from the view model's state.
 * The view model is the one passed in, or else the one that Compose's viewModel() gives for the
 * current store owner. The state is read from getState() each time the function composes, and both
 * the list and the choose button use that same read.
 */
package feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.ResultNavigator
import app.theme.AppColors
import app.theme.TextStyles
import nl.qualadex.one.R

/**
 * The subject picker of the feedback form (FeedbackSubjectsDestination): one radio button per
 * subject offered; the chosen subject goes back to the form, going back keeps the form's subject.
 */
@Composable
fun FeedbackSubjectsScreenContent(resultNavigator: ResultNavigator, viewModel: FeedbackSubjectsViewModel?) {
    val model = viewModel ?: viewModel<FeedbackSubjectsViewModel>()
    val state = model.getState()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { resultNavigator.navigateBack() }) { Text(stringResource(R.string.back_button)) }
            // weight(1f) gives the title all the width the two buttons leave, which pushes the
            // choose button to the row's end.
            Text(stringResource(R.string.feedback_subject_title), Modifier.weight(1f), style = TextStyles.title.copy(color = AppColors.textPrimary))
            // This passes state.checkedSubject as the result, while the back button above passes
            // none.
            TextButton(onClick = { resultNavigator.navigateBack(state.checkedSubject) }) { Text(stringResource(R.string.feedback_subject_choose)) }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            feedbackSubjectItems(model, state.subjects)
        }
    }
}
