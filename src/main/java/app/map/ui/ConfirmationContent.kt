/*
 * Draws the confirmation card for the quick-filter message inside a reveal overlay, with a title,
 * a message and two stacked buttons. The key chooses what is drawn: only MessageState.QuickFilter
 * produces content, and any other key renders nothing. Width arrives as a plain Float and is
 * applied in dp, so callers pass a dp count rather than pixels. Both buttons go through onCancel,
 * so the overlay is closed by the same callback whichever one is pressed.
 */
package app.map.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.compose.ButtonStyle
import app.reveal.overlayModifier
import app.theme.AppColors
import app.theme.typography
import reveal.DefaultOverlayAlignment
import reveal.RevealScope

@Composable
fun ConfirmationContent(
    width: Float,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    scope: RevealScope,
    key: Any,
) {
    when (key) {
        MessageState.QuickFilter -> {
            // scope.overlayModifier positions the card within the reveal overlay using the default
            // alignment.
            Column(scope.overlayModifier(DefaultOverlayAlignment)) {
                // Padding is applied twice on purpose: the first pair sits outside the white
                // rounded background as a margin, and the second pair sits inside it as content
                // inset. With width 360, the white area is 312dp wide and its content is 264dp
                // wide.
                Column(
                    Modifier
                        .width(width.dp)
                        .padding(horizontal = 24.dp, vertical = 14.dp)
                        .background(Color.White, RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 32.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.quick_filter_confirm_title),
                        style = typography.displayMedium.copy(
                            color = AppColors.primaryText
                        )
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.quick_filter_confirm_message),
                        style = typography.headlineSmall.copy(
                            color = AppColors.primaryText
                        )
                    )
                    Spacer(Modifier.height(24.dp))
                    ButtonStyle.GhostMedium.Button(
                        onClick = onCancel,
                        text = stringResource(id = R.string.cancel),
                    )

                    Spacer(Modifier.height(12.dp))

                    // onCancel runs before onConfirm, so the dismiss callback fires first and then
                    // the confirm action.
                    ButtonStyle.PrimaryMedium.Button(
                        onClick = {
                            onCancel()
                            onConfirm()
                        },
                        text = stringResource(id = R.string.quick_filter_confirm_action),
                    )
                }
            }
        }
    }
}
