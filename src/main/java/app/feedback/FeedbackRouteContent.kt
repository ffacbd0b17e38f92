/*
 * Composable destination content that remembers the FeedbackSubject destination state for this
 * scope and passes it to ViewModelSection with a null view model.
 */
package app.feedback

import androidx.compose.runtime.Composable
import app.ui.common.DestinationScope
import app.ui.common.rememberDestinationState
import app.ui.util.ViewModelSection
import app.feedback2.FeedbackSubject

val FeedbackRouteContent: @Composable DestinationScope.() -> Unit = {
    val feedbackSubject = rememberDestinationState<FeedbackSubject>(this)
    ViewModelSection(
        destinationState = feedbackSubject,
        viewModel = null
    )
}
