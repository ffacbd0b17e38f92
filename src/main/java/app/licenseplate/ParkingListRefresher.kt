package app.licenseplate

/** The home screen's error banner as the parking list asks it to offer a retry. */
object ParkingListRefresher {
    suspend fun refresh(request: GlobalError) = ErrorEvents.report(request)
}

/** A failed list load that the user can retry. */
typealias ParkingListRefreshRequest = Retryable
