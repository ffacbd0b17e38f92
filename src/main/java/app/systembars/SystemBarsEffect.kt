package app.systembars

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.theme.AppColors
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * A screen's system bars effect (the authentication screen's kind 7, the on-boarding's
 * registration step's 8): the bars take the screens' background while the screen shows.
 */
class SystemBarsEffect(private val controller: SystemUiController, val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        controller.setSystemBarsColor(AppColors.screenBackground)
        return scope.onDispose {}
    }
}
