package app.ui.config

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** How the nav host moves between screens. */
class ScreenConfig(
    val enterTransition: EnterTransition,
    val exitTransition: ExitTransition,
) {
    companion object {
        /** The app's screens fade into each other. */
        val defaultLazy: Lazy<ScreenConfig> = lazy { ScreenConfig(fadeIn(), fadeOut()) }
    }
}
