package app.systemui

import androidx.compose.runtime.Composer
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import m0.compose

object SystemUiControllers {
    /** Accompanist's rememberSystemUiController, as the lowered screens call it with their composer. */
    @JvmStatic
    fun rememberController(composer: Composer): SystemUiController = composer.compose { rememberSystemUiController() }
}
