package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.alertDialog
import nl.qualadex.one.R

object ErrorDialogs {
    /** The general error dialog: dismissing calls [onDismiss], its OK button [onConfirm]. */
    @Composable
    fun errorDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        alertDialog(
            title = stringResource(R.string.general_error),
            message = null,
            onDismiss = onDismiss,
            positiveButtonText = stringResource(R.string.ok),
            onPositiveButtonClick = onConfirm,
        )
    }
}

/** A dialog's dismiss or confirm step: it runs the step it was given (ActionWrapper). */
typealias CallbackAction = app.compose.action.ActionWrapper
