package app.mapping

import account.model.NotificationEventType
import account.model.NotificationPreferences
import account.model.NotificationSetting
import account.model.Product
import account.model.ProductProvider
import account.model.ProductType
import account.model.User
import account.model.Vehicle
import account.model.VehicleDetails
import io.sentry.config.H
import io.sentry.config.a_2
import models.user.NotificationPreferencesDTO
import models.user.NotificationSettingDTO
import models.user.ProductDTO
import models.user.UserDTO

/**
 * The user as the app keeps it. The service names a user's vehicles by licence plate only; a
 * vehicle's product is the connected product with that plate.
 */
fun UserDTO.toDomainStation(): User {
    val products = ArrayList(products.map { it.toDomain() })
    val vehicles = ArrayList(vehicles.map { vehicle ->
        Vehicle(
            id = vehicle.licensePlate,
            vehicleDetails = VehicleDetails(vehicle.licensePlate, "", "", "", "", ""),
            userId = id,
            product = products.firstOrNull { a_2.H(it.licensePlate) == a_2.H(vehicle.licensePlate) },
            label = null,
        )
    })
    return User(id, firstname, lastname, email, smsNumber, products, vehicles, notificationPreferences?.toDomain(), maxNumberOfVehicles)
}

/** Charging cards are the ones whose provider prefix is the charging card's (NL-MKB-C); the rest are parking products. */
private fun ProductDTO.toDomain() = Product(
    id = id,
    provider = ProductProvider(provider.id, provider.name, provider.cardNumberPrefix),
    cardNumber = cardNumber,
    licensePlate = licensePlate,
    productType = if (a_2.H(cardNumber).startsWith(a_2.H("NL-MKB-C"))) ProductType.CHARGING else ProductType.PARKING,
)

private fun NotificationPreferencesDTO.toDomain() = NotificationPreferences(
    parkingStop?.toDomain(),
    stopReminder?.toDomain(),
    parkingReminder?.toDomain(),
    suspectedDepartureFromActiveParking?.toDomain(),
    paidParkingChanged?.toDomain(),
    longTermParkingReminder?.toDomain(),
)

/** A setting for an event the app doesn't know is left out. */
private fun NotificationSettingDTO.toDomain(): NotificationSetting? =
    NotificationEventType.of(event)?.let { NotificationSetting(it, pushEnabled, smsEnabled, emailEnabled, quantity, units) }
