/*
 * Runs a TutorialBlock built with true and null inside coroutineScope, which waits for its
 * children.
 */
package tutorial

import kotlinx.coroutines.coroutineScope

private class CompleteTutorialLambda(private val viewModel: TutorialViewModel) {
    suspend operator fun invoke() {
        coroutineScope(TutorialBlock(this.viewModel, true, null))
    }
}
