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
    val appliedFilters: Map<String, Any>,
    val vehicleDescription: String?,
    val filtersUpdated: Boolean
) {
    /** The empty form of a fuel pass, as the screen opens. */
    constructor() : this(false, ConnectProductType.FUELING, "", false, false, "", false, false, false, null, false, false, emptyMap(), null, false)
}
