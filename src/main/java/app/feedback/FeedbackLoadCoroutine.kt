/*
 * Runs FeatureListUpdate on the main dispatcher and suspends until it returns.
 */
package app.feedback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackLoadCoroutine(viewModel: FeedbackViewModel) =
    withContext(Dispatchers.Main) {
        FeatureListUpdate(viewModel)
    }
