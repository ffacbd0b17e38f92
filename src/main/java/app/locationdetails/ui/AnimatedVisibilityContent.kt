/*
 * Provides a composable that fills its parent with the highlight background, clipped to rounded
 * corners, for use inside an animated visibility block.
 */
package app.locationdetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppColors

object AnimatedVisibilityContent {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Clipping comes before the background, so the rectangular fill is drawn inside the
        // rounded outline, whose corners are 4 percent of the size.
        return Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4))
                .background(AppColors.highlightBackground, RectangleShape)
        )
    }
}
