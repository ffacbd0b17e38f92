/*
 * Draws one drawable icon with the given tint, either bare when compact or pinned to the top
 * centre of a full-size box with 16 dp of top padding.
 */
package app.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The modifier is applied only to the surrounding box, so it has no effect when compact is true.
 */
class IconLambda(val compact: Boolean, val tint: Color, val modifier: Modifier) {

    @Composable
    operator fun invoke() {
        val painter = painterResource(2131230942)
        if (compact) {
            Icon(painter = painter, contentDescription = null, tint = tint)
        } else {
            Box(modifier = modifier.fillMaxSize()) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 16.dp),
                    tint = tint,
                )
            }
        }
    }

}
