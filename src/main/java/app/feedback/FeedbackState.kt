package app.feedback

/**
 * A flag stays set until a later copy clears it, since each update copies only the fields it
 * names.
 */
data class FeedbackState(
    val isLoading: Boolean,
    val description: String,
    val showDescriptionEmptyError: Boolean,
    val showDescriptionInvalidError: Boolean,
    val isLoggedIn: Boolean,
    val isAnonymousCheckboxChecked: Boolean,
    val showSuccessDialog: Boolean,
    val showErrorDialog: Boolean,
    val navigateBackToMap: Boolean,
    val showNotLoggedInDialog: Boolean,
    val showSuccessDialogPriceApproved: Boolean,
    val showSuccessDialogPricePending: Boolean
)
