package feedback

import app.feedback2.FeedbackSubject

internal class FeedbackCallback(
    private val viewModel: FeedbackSubjectsViewModel,
    private val subject: FeedbackSubject,
) : (Boolean) -> Unit {

    // The checked flag is ignored; clicking always selects this subject.
    override fun invoke(checked: Boolean) {
        // Only the selection changes; copy keeps subjects and navigateBack as they were.
        viewModel.setState {
            copy(checkedSubject = subject)
        }
    }
}
