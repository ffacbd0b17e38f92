package account.model

/** The service knows a vehicle by its licence plate. */
val VehicleDetails.id: String
    get() = licensePlate
