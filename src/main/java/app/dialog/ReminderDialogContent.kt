/*
 * Lays out the body of a reminder dialog card inside a parent column, with a scrollable block of
 * optional image, title and optional subtitle above the action buttons. The caller owns the scroll
 * state and passes it in. Whether an icon is given decides the text alignment: centered under an
 * image, start-aligned without one.
 */
package app.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.compose.ButtonStyle

/**
 * Card body: scrollable icon, title and subtitle, followed by an optional ghost button and the primary button.
 */
@Composable
fun ColumnScope.ReminderDialogContent(
    onDismiss: (() -> Unit)?,
    message: String?,
    onConfirm: () -> Unit,
    label: String,
    scrollState: ScrollState,
    icon: Int?,
    title: String,
    subtitle: String?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp)) {
        // weight(1f) gives this box the height left over after the buttons, so long text scrolls
        // here while the buttons stay in view.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
                if (icon != null) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.height(206.dp).padding(bottom = 20.dp).align(Alignment.CenterHorizontally),
                    )
                }
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (icon == null) TextAlign.Start else TextAlign.Center,
                    style = TextStyles.titleLarge.copy(color = AppColors.primary),
                )
                // The subtitle is skipped entirely when null, with no top padding left behind.
                if (subtitle != null) Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    textAlign = if (icon == null) TextAlign.Start else TextAlign.Center,
                    style = TextStyles.bodyMedium.copy(color = AppColors.primary),
                )
                // The spacer sits inside the scrolling content, so the gap before the buttons
                // stays even when scrolled to the bottom.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        // Both conditions must hold, so a null or empty message hides the ghost button even when
        // onDismiss is set.
        if (onDismiss != null && !message.isNullOrEmpty()) {
            ButtonStyle.GhostMedium(
                onClick = onDismiss,
                text = message,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
        // The primary button is always shown, whatever the other arguments are.
        ButtonStyle.PrimaryMedium(
            onClick = onConfirm,
            text = label,
        )
    }
}
