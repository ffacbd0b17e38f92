/*
 * Used as the content lambda of animated content, so each Int? target gets its own composition; a
 * null value emits nothing and takes no space.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Shows a small icon while the animated value is present.
 */
val AnimatedContentIcon: @Composable AnimatedContentScope.(Int?) -> Unit = { value ->
    if (value != null) {
        // With a null content description the icon is treated as decorative, and the 4 dp start
        // padding spaces it from preceding content.
        Icon(
            painter = painterResource(2131230941),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).size(16.dp),
            tint = AppColors.accent,
        )
    }
}
