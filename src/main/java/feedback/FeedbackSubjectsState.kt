/*
 * Screen state: the available subjects, the selected one and a back-navigation flag.
 */
package feedback

import app.feedback2.FeedbackSubject

data class FeedbackSubjectsState(
    val subjects: List<FeedbackSubject>,
    val checkedSubject: FeedbackSubject,
    val navigateBack: Boolean,
)
