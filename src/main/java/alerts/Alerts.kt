package alerts

import androidx.compose.runtime.Composer
import dialogs.ErrorDialogs
import m0.compose

object Alerts {
    /** The general error dialog (ErrorDialogs.errorDialog), as the lowered forms call it with their composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun errorAlert(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { ErrorDialogs.errorDialog(onDismiss, onConfirm) }
}
