/*
 * Adds one radio button per feedback subject. Each button is selected when its subject is the view
 * model's checked subject, and clicking it selects that subject through a remembered callback.
 */
package feedback

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.feedback2.FeedbackSubject
import components.renderRadioButton

internal fun LazyListScope.feedbackSubjectItems(
    viewModel: FeedbackSubjectsViewModel,
    subjects: List<FeedbackSubject>,
) {
    items(subjects) { subject ->
        val subjectName: String = io.sentry.config.a_2.L(currentComposer, subject.title)
        // Compares by reference, so only the same FeedbackSubject instance counts as checked.
        val checked: Boolean = viewModel.getState().checkedSubject === subject
        // Keyed on view model and subject, so the callback is rebuilt only when either one
        // changes.
        val onClick = remember(viewModel, subject) {
            FeedbackCallback(
                viewModel,
                subject
            )
        }
        renderRadioButton(
            title = subjectName,
            selected = checked,
            onClick = onClick,
        )
    }
}
