/*
 * Immutable snapshot of the phone number screen: the local digits being edited, the saved number,
 * two loading flags, three field error flags, dialog visibility and a navigate-back signal.
 */
package app.phonenumber

data class PhoneNumberState(
    val isButtonLoading: Boolean,
    val isContentLoading: Boolean,
    val phoneNumber: String,
    val showPhoneNumberEmptyError: Boolean,
    val showPhoneNumberInvalidError: Boolean,
    val showPhoneNumberInUseError: Boolean,
    val userSavedPhoneNumber: String?,
    val showDeletePhoneNumberConfirmationDialog: Boolean,
    val showErrorDialog: Boolean,
    val navigateBack: Boolean,
)
