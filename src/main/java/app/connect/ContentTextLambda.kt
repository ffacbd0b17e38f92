/*
 * Holds a composable lambda that renders the string given by an AnimatedContent as padded title
 * text in the primary text colour.
 */
package app.connect

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/**
 * Keeping the lambda in an object lets callers reuse one instance.
 */
object ContentTextLambda {
    // Content of an AnimatedContent that shows the current text
    val content: @Composable AnimatedContentScope.(String) -> Unit = { productName ->
        Text(
            text = productName,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyles.contentTitle.copy(
                color = AppColors.textPrimary
            )
        )
    }
}
