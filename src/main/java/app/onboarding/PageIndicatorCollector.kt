/*
 * A coroutine block that moves the pager, without animation, to the page the onboarding view model
 * holds when the block is invoked.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class PageIndicatorCollector(
    private val repository: PagerState,
    private val viewModel: OnboardingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentPage = viewModel.getPageContent().currentPage
        repository.scrollToPage(currentPage)
    }
}
