/*
 * An exception whose reason becomes its message, with optional extra detail.
 */
package app.coroutine

class ParkingApiException(
    val reason: String,
    val detail: String?
) : Exception(reason)
