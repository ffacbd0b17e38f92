/*
 * An immutable bundle of what a parking start confirmation carries: the point-of-sale location, an
 * optional zone, the vehicle and product, an optional scheduled stop, two boolean flags, and any
 * transaction that has already been created.
 */
package app.map

import account.model.Product
import account.model.Vehicle
import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneEntity
import app.parking4.ParkingTransaction
import java.time.ZonedDateTime

data class StartParkingTransactionConfirmationData(
    val parkingPointOfSaleLocationEntity: ParkingPointOfSaleLocationEntity,
    val parkingZoneEntity: ParkingZoneEntity?,
    val vehicle: Vehicle,
    val product: Product,
    val scheduledStop: ZonedDateTime?,
    val isCheckboxChecked: Boolean,
    val transitionListenerEnabled: Boolean,
    val createdParkingTransaction: ParkingTransaction?,
)
