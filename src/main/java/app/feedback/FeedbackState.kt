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
) {
    companion object {
        /**
         * The data class's copy in the compiled form its Java callers call: a set bit of [mask]
         * keeps that field's current value (bits 0 to 11, in declaration order); an unset bit takes
         * the value passed, and the last three fields, which take none, become false.
         */
        @JvmStatic
        fun copy(
            state: FeedbackState,
            isLoading: Boolean,
            description: String?,
            showDescriptionEmptyError: Boolean,
            showDescriptionInvalidError: Boolean,
            isLoggedIn: Boolean,
            isAnonymousCheckboxChecked: Boolean,
            showSuccessDialog: Boolean,
            showErrorDialog: Boolean,
            navigateBackToMap: Boolean,
            mask: Int,
        ): FeedbackState {
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return FeedbackState(
                if (keeps(0)) state.isLoading else isLoading,
                if (keeps(1)) state.description else description.orEmpty(),
                if (keeps(2)) state.showDescriptionEmptyError else showDescriptionEmptyError,
                if (keeps(3)) state.showDescriptionInvalidError else showDescriptionInvalidError,
                if (keeps(4)) state.isLoggedIn else isLoggedIn,
                if (keeps(5)) state.isAnonymousCheckboxChecked else isAnonymousCheckboxChecked,
                if (keeps(6)) state.showSuccessDialog else showSuccessDialog,
                if (keeps(7)) state.showErrorDialog else showErrorDialog,
                if (keeps(8)) state.navigateBackToMap else navigateBackToMap,
                keeps(9) && state.showNotLoggedInDialog,
                keeps(10) && state.showSuccessDialogPriceApproved,
                keeps(11) && state.showSuccessDialogPricePending,
            )
        }
    }
}
