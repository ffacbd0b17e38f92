package app.components

import androidx.compose.runtime.Composable
import app.ui.ConfirmDialog

/** The confirmation dialog with its own texts: confirming runs [onConfirm], anything else [onDismiss]. */
@Composable
fun ConfirmPrompt(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    ConfirmDialog(
        onDismissRequest = onDismiss,
        onPositiveButtonClick = onConfirm,
        onNegativeButtonClick = onDismiss,
        checkboxChecked = null,
        onCheckedChange = null,
    )
}
