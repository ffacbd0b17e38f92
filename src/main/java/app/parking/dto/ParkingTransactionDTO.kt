/*
 * Carries a transaction's id, four nested objects, a state string, eight nullable strings and two
 * trailing fields that default to null. The serializer object named below defines the key names
 * and which fields may be absent.
 */
package app.parking.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys on the wire come from the named serializer's descriptor, for example area_manager for
 * areaManager; deserialize yields null for the last two fields when their keys are absent.
 */
@Serializable(with = ParkingTransactionDTOSerializer::class)
data class ParkingTransactionDTO(
    val id: String,
    val vehicle: ParkingTransactionVehicleDTO,
    val areaManager: ParkingTransactionAreaManagerDTO,
    val area: ParkingTransactionAreaDTO,
    val pointOfSale: ParkingTransactionPointOfSaleDTO,
    val state: String,
    @SerialName("requested_start")
    val requestedStart: String?,
    @SerialName("ps_right_start")
    val psRightStart: String?,
    @SerialName("requested_stop")
    val requestedStop: String?,
    @SerialName("ps_right_stop")
    val psRightStop: String?,
    @SerialName("amount_ps_right_calculated")
    val amountPsRightCalculated: String?,
    @SerialName("scheduled_stop")
    val scheduledStop: String?,
    @SerialName("npr_scheduled_stop")
    val nprScheduledStop: String?,
    @SerialName("user_scheduled_stop")
    val userScheduledStop: String?,
    @SerialName("high_risk")
    val highRisk: Boolean? = null,
    @SerialName("price_one_hour_parking")
    val priceOneHourParking: PriceOneHourParkingDTO? = null
)
