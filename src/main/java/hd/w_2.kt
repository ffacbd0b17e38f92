// A shortened bag; its Compose members: the clip and vertical-scroll modifiers and a remembered
// scroll state.
package hd

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import m0.compose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object w_2 {
    @JvmStatic fun s(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun F(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    @JvmStatic fun E(composer: Composer): ScrollState = composer.compose { rememberScrollState() }

    /** Kotlin's Continuation.intercepted() */
    @JvmStatic fun z(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}
