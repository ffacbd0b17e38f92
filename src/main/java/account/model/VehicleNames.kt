package account.model

/** The service knows a vehicle by its licence plate. */
val VehicleDetails.id: String
    get() = licensePlate

/**
 * The plate as the app shows it, with the dashes of its side code ([app.licenseplate.LicensePlatePatterns.format]);
 * what the flag changes can't be told from its one caller, which passes false.
 */
@Suppress("UNUSED_PARAMETER")
fun VehicleDetails.formatLicensePlate(flag: Boolean): String = app.licenseplate.LicensePlatePatterns.format(licensePlate).first
