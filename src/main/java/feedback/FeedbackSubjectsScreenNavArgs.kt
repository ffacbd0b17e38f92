/*
 * Navigation arguments: subject names as strings, plus the preselected subject.
 */
package feedback

import app.feedback2.FeedbackSubject

data class FeedbackSubjectsScreenNavArgs(
    val subjects: ArrayList<String>,
    val checkedSubject: FeedbackSubject,
)
