/*
 * Five button variants, each carrying whether it is filled, whether it is green and its height.
 * Every variant's Button composable turns those three values into a Material3 Button, choosing the
 * container, content, disabled and border colours. The invoke operator and the two Composer-taking
 * overloads all end in that composable, so the colour rules live in one place. Loading does two
 * things: it disables the button and it swaps the text for a spinner.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import m0.compose

/**
 * The app's full-width buttons: filled in the primary colour or in green, or a ghost (outlined)
 * button, each in a regular and a medium height.
 */
enum class ButtonStyle(private val filled: Boolean, private val green: Boolean, private val height: Dp) {
    /**
     * The green flag only counts when filled is true, because the colour choice below tests filled
     * first.
     */
    PrimaryRegular(true, false, 48.dp),
    PrimaryMedium(true, false, 40.dp),
    GhostRegular(false, false, 48.dp),
    GhostMedium(false, false, 40.dp),
    GreenRegular(true, true, 48.dp);

    /** While loading, the button shows a progress indicator in place of its text and can't be clicked. */
    @Composable
    fun Button(
        onClick: () -> Unit,
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        isLoading: Boolean = false,
    ) {
        // The order matters here: ghost variants are transparent whatever green says, GreenRegular
        // gets GREEN, and the other filled variants get the primary colour.
        val container = when {
            !filled -> Color.Transparent
            green -> GREEN
            else -> AppColors.primary
        }
        // This colour is used for both the text and the spinner: onPrimary on a filled container,
        // and the primary colour on a transparent one.
        val content = if (filled) AppColors.onPrimary else AppColors.primary
        // The border follows enabled only, not isLoading, so an enabled ghost button keeps its
        // primary border while it is loading.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(height),
            enabled = enabled && !isLoading,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = container,
                contentColor = content,
                disabledContainerColor = if (filled) container.copy(alpha = 0.5f) else Color.Transparent,
                disabledContentColor = AppColors.buttonTextDisabled,
            ),
            border = if (filled) null else BorderStroke(1.dp, if (enabled) AppColors.primary else AppColors.buttonTextDisabled),
        ) {
            // The spinner always appears on a disabled button, since isLoading also sets enabled
            // to false above.
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(20.dp), color = content, strokeWidth = 2.dp)
            } else {
                Text(text = text, style = TextStyles.button, textAlign = TextAlign.Center)
            }
        }
    }

    /**
     * This lets callers write ButtonStyle.PrimaryRegular(onClick, text). The button is then always
     * enabled and never loading.
     */
    @Composable
    operator fun invoke(onClick: () -> Unit, text: String, modifier: Modifier = Modifier) = Button(onClick, text, modifier)

    /** Button as lowered code calls it; a null modifier, enabled or loading flag keeps its default. */
    fun Button(
        onClick: () -> Any?, text: String, modifier: Modifier?, enabled: Boolean?, isLoading: Boolean?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        // changed and default are ignored here, and the value that onClick returns is discarded.
        Button({ onClick() }, text, modifier ?: Modifier, enabled ?: true, isLoading ?: false)
    }

    /**
     * This is the same as the Composer-taking Button, under another name.
     */
    fun render(
        onClick: () -> Any?, text: String, modifier: Modifier?, enabled: Boolean?, isLoading: Boolean?,
        composer: Composer, changed: Int, default: Int,
    ) = Button(onClick, text, modifier, enabled, isLoading, composer, changed, default)

    /**
     * GREEN is private, so it is reached only through a variant whose green flag is true.
     */
    private companion object {
        val GREEN = Color(0xFF2E7D32)
    }
}
