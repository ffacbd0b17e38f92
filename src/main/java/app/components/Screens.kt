package app.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screen.ScreenScaffold
import m0.compose

// The screen scaffold and entry effect, as the lowered screens call them with their composer.

object Screens {
    /**
     * A screen: the bar with its navigation icon ([onIconClick]) and title, and [content] (a
     * composable lambda of the content's padding) under it; [header], when given, heads the
     * content.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun screen(
        titleRes: Int, iconRes: Int, onIconClick: () -> Unit, modifier: Modifier?, containerColor: Long,
        header: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        ScreenScaffold(titleRes, iconRes, onIconClick) {
            (header as ComposableLambda?)?.invoke(currentComposer, 0)
            (content as ComposableLambda).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
    }
}

object ScreenEvents {
    /** Runs [action] once when the screen enters the composition (again when [key] changes). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onEnter(key: Any?, action: () -> Unit, composer: Composer, changed: Int) = composer.compose {
        LaunchedEffect(key) { action() }
    }
}
