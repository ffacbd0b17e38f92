/*
 * Holds shared composable content lambdas: one draws a themed horizontal divider inside an
 * AnimatedVisibilityScope, and two are empty ContentScope slots that draw nothing.
 */
package app.feedback.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.core2.ContentScope

internal val ANIMATED_VISIBILITY_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = {
    HorizontalDivider(color = AppColors.divider)
}

// Empty content slot.
internal val CONTENT_PREVIEW: @Composable ContentScope.() -> Unit = {}

// Empty content slot.
internal val CONTENT_FALLBACK: @Composable ContentScope.() -> Unit = {}
