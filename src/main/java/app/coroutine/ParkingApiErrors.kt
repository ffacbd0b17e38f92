package app.coroutine

import app.network.error.ValidationErrorDTO

/**
 * A parking call the service refused, from its error [parkingApiError] (the reason) and the field
 * errors of its body: the detail names the refused fields, null when there are none.
 */
fun ParkingApiException(parkingApiError: String, fieldError: List<Any>?): ParkingApiException =
    ParkingApiException(
        parkingApiError,
        fieldError?.filterIsInstance<ValidationErrorDTO>()?.joinToString { it.field }?.ifEmpty { null }
    )
