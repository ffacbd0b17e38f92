package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import m0.compose
import re.notifica.inbox.models.NotificareInboxItem

/** The app composables of this package as an object, in the forms their callers name them. */
object AppComposables {
    /** [inboxItemCard] in its lowered call form, as Java calls it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun inboxItemCard(modifier: Modifier, item: NotificareInboxItem, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { inboxItemCard(modifier, item, onClick) }

    /** [registrationForm] in its lowered call form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun registrationForm(
        state: app.registration.RegistrationState, onFirstnameValueChanged: (String) -> Unit, onLastnameValueChanged: (String) -> Unit,
        onEmailValueChanged: (String) -> Unit, onPhoneNumberValueChanged: (String) -> Unit, onPasswordValueChanged: (String) -> Unit,
        onDismissErrorDialog: () -> Unit, composer: Composer, changed: Int,
    ) = composer.compose {
        registrationForm(state, onFirstnameValueChanged, onLastnameValueChanged, onEmailValueChanged, onPhoneNumberValueChanged, onPasswordValueChanged, onDismissErrorDialog)
    }

    /** The modifier drawn at [alpha] ([applyAlpha]). */
    @JvmStatic
    fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.applyAlpha(alpha)

    /** [alertDialog] with one button, under the names its callers give. */
    @Composable
    fun AlertDialog(title: String, message: String?, onDismiss: () -> Unit, confirmButtonText: String, onConfirm: () -> Unit) =
        alertDialog(
            title = title,
            message = message,
            onDismiss = onDismiss,
            positiveButtonText = confirmButtonText,
            onPositiveButtonClick = onConfirm,
        )
}
