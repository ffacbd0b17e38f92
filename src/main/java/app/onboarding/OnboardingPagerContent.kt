package app.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class OnboardingPagerContent(
    private val contents: List<OnboardingPageContent>,
) : (@Composable PagerScope.(Int, Composer, Int) -> Unit) {

    @Composable
    override fun PagerScope.invoke(index: Int, composer: Composer, changed: Int) {
        // The index must be below contents.size, or this throws IndexOutOfBoundsException.
        renderOnboardingPage(content = contents[index], composer = composer)
    }
}
