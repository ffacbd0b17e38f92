package app.db

// The account service's refusals of a vehicle, a product or a phone number, as the account calls
// map their error reasons and field errors.

/** The licence plate is refused. */
object LicensePlateError : Exception("The licence plate is not valid")

/** The account has as many vehicles as it may have. */
object TooManyVehiclesError : Exception("Too many vehicles are connected to the account")

/** The vehicle is connected to the account already. */
object VehicleAlreadyConnectedError : Exception("The vehicle is connected to the account already")

/** The phone number is not valid. */
object InvalidPhoneNumberError : Exception("The phone number is not valid")

/** The phone number is in use by another account. */
object PhoneNumberInUseError : Exception("The phone number is in use")

/** The card number is refused. */
object CardNumberError : Exception("The card number is not valid")

/** The product is connected to as many accounts as it may be. */
object TooManyAccountsError : Exception("Too many accounts are connected to the product")

/** The account has as many products as it may have. */
object TooManyProductsError : Exception("Too many products are connected to the account")

/** The product is connected to the account already. */
object ProductAlreadyConnectedError : Exception("The product is connected to the account already")

/** The product's licence plate is a fictional one. */
object ProductFictionalPlateError : Exception("The product has a fictional licence plate")
