package app.connect

/**
 * Data class, so equals and copy cover every field, including the Exception and the filter map.
 */
data class ConnectProductState(
    val isLoading: Boolean,
    val connectProductType: ConnectProductType,
    val cardNumber: String,
    val showCardNumberEmptyError: Boolean,
    val showCardNumberInvalidError: Boolean,
    val licensePlate: String,
    val showLicensePlateEmptyError: Boolean,
    val showLicensePlateInvalidError: Boolean,
    val showMismatchError: Boolean,
    val showErrorDialog: Exception?,
    val navigateBack: Boolean?,
    val showSuccessMessage: Boolean,
    @JvmField val appliedFilters: Map<String, Any>,
    val vehicleDescription: String?,
    val filtersUpdated: Boolean
) {
    /** The empty form of a fuel pass, as the screen opens. */
    constructor() : this(false, ConnectProductType.FUELING, "", false, false, "", false, false, false, null, false, false, emptyMap(), null, false)

    companion object {
        /**
         * The copy as the Java collectors make it: a field whose bit of [mask] is set (the fields in
         * their order here) keeps the state's value, any other takes the given one. The given
         * values are the first ten fields, the applied filters and the vehicle description.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copyWith(
            state: ConnectProductState, isLoading: Boolean, connectProductType: ConnectProductType?, cardNumber: String?,
            showCardNumberEmptyError: Boolean, showCardNumberInvalidError: Boolean, licensePlate: String?,
            showLicensePlateEmptyError: Boolean, showLicensePlateInvalidError: Boolean, showMismatchError: Boolean,
            showErrorDialog: Exception?, appliedFilters: Map<*, *>?, vehicleDescription: String?, mask: Int,
        ): ConnectProductState {
            fun keep(index: Int) = mask and (1 shl index) != 0
            return state.copy(
                isLoading = if (keep(0)) state.isLoading else isLoading,
                connectProductType = if (keep(1)) state.connectProductType else connectProductType!!,
                cardNumber = if (keep(2)) state.cardNumber else cardNumber!!,
                showCardNumberEmptyError = if (keep(3)) state.showCardNumberEmptyError else showCardNumberEmptyError,
                showCardNumberInvalidError = if (keep(4)) state.showCardNumberInvalidError else showCardNumberInvalidError,
                licensePlate = if (keep(5)) state.licensePlate else licensePlate!!,
                showLicensePlateEmptyError = if (keep(6)) state.showLicensePlateEmptyError else showLicensePlateEmptyError,
                showLicensePlateInvalidError = if (keep(7)) state.showLicensePlateInvalidError else showLicensePlateInvalidError,
                showMismatchError = if (keep(8)) state.showMismatchError else showMismatchError,
                showErrorDialog = if (keep(9)) state.showErrorDialog else showErrorDialog,
                appliedFilters = if (keep(12)) state.appliedFilters else appliedFilters as Map<String, Any>,
                vehicleDescription = if (keep(13)) state.vehicleDescription else vehicleDescription,
            )
        }
    }
}
