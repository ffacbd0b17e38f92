package app.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import m0.compose

/** An on-boarding page's body (kind 12): its subtitle, in the text style the page provides. */
class PageBodyLambda(val kind: Int, private val content: OnboardingPageContent) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { Text(stringResource(content.subtitleId)) }
}
