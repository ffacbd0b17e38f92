/*
 * Supplies composable body content taking padding, a Composer and a change mask. It builds a
 * full-size column with the app background and a scroll modifier driven by remembered scroll
 * state. Inside, it hands c_2.l a 24 dp vertical padding modifier and a ScreenContentLambda
 * holding the UI state and all four callbacks.
 */
package tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2
import app.evcharging.connector.ScreenContentLambda
import app.theme.AppColors
import ui.rememberScrollState
import ui.scrollModifier

private class TutorialScaffoldLambda(
    private val uiState: TutorialUiState,
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val onSkipClick: () -> Unit,
    private val onFinish: (Boolean) -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val scrollState = rememberScrollState(composer)
        Column(
            modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor, RectangleShape).scrollModifier(scrollState, true),
        ) {
            // The UI state and callbacks pass through unchanged, while the column adds only the
            // background and scrolling.
            c_2.l(
                Modifier.padding(vertical = 24.dp),
                ScreenContentLambda(uiState, onBackClick, onNextClick, onSkipClick, onFinish),
            )
        }
    }
}
