package app.db

/**
 * An error answer of the user service. Its reason names one of [Type]; a reason the app doesn't
 * know is [Type.UNKNOWN].
 */
data class ErrorResponse(val type: Type, val message: String) {
    enum class Type {
        PHONE_REQUIRED,
        SMS_SEND_FAILED,
        SMS_INVALID,
        INTERNAL_SERVER_ERROR,
        CUSTOMER_ID_REQUIRED,
        CUSTOMER_NOT_FOUND,
        LIMITED_LOGIN_ATTEMPTS,
        SMS_QUOTA_REACHED,
        ALREADY_VERIFIED,
        SMS_ERROR,
        BAD_REQUEST,
        SMS_NOT_VALID,
        FUEL_SERVICE_ERROR,
        SMS_ALREADY_USED,
        PRODUCT_ALREADY_IN_USE,
        UNKNOWN;

        companion object {
            fun of(reason: String): Type = entries.firstOrNull { it.name == reason } ?: UNKNOWN
        }
    }
}

/** The service refused the request for a reason the user can act on. */
class KnownException(val type: ErrorResponse.Type) : RepositoryException()

/** Connecting a vehicle failed on the service's side (phone, SMS or server). */
class FuelCardException(val type: ErrorResponse.Type) : RepositoryException()

/** Connecting a product failed on the service's side. */
class EntryFetchTask(val type: ErrorResponse.Type) : RepositoryException()

/** The SMS number could not be connected. */
class SmsSendFailed(val type: ErrorResponse.Type) : RepositoryException()

/** The licence plate of the vehicle to connect is not known (404). */
object LicensePlateNotFoundException : RepositoryException()

typealias VehicleNotFoundException = LicensePlateNotFoundException

/** The product to connect is not known (404). */
object EntrySaveTask : RepositoryException()

/** Too many attempts to connect a product (429). */
object EntryLoadTask : RepositoryException()
