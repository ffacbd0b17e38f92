/*
 * Turns a list of page descriptions into pager content that renders the entry at the pager's
 * index, which must lie inside the list.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

private class OnboardingPagerContent(
    private val contents: List<OnboardingPageContent>,
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerScope, index: Int, composer: Composer, changed: Int) {
        renderOnboardingPage(contents[index], composer, 0)
    }
}
