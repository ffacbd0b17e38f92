/*
 * Provides two fixed content lambdas for animated-visibility blocks. Each ignores its scope and
 * key and draws a backdrop with the given composer: one draws a header gradient, and the other
 * draws a gradient that fades to white.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

internal enum class AnimatedVisibilityContent : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    ANIMATED_CONTENT {
        override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, composerKey: Int) {
            HeaderGradient(backgroundColor = AppColors.headerBackground, composer = composer)
        }
    },
    ANIMATED_SECONDARY_CONTENT {
        override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, composerKey: Int) {
            GradientBackground(listOf(AppColors.gradientStart, Color.White), composer = composer)
        }
    },
}
