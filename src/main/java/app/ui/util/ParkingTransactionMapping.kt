package app.ui.util

import app.parking.dto.ParkingTransactionDTO
import app.parking4.ParkingState
import app.parking4.ParkingTransaction
import app.parking4.ParkingTransactionArea
import app.parking4.ParkingTransactionAreaManager
import app.parking4.ParkingTransactionPointOfSale
import app.parking4.ParkingTransactionVehicle
import app.parking4.PriceOneHourParking

/**
 * The parking transaction as the app keeps it. The parking right's start and stop are the actual
 * ones, its calculated amount the cost, and the register's scheduled stop (npr) the latest one
 * allowed.
 */
fun ParkingTransactionDTO.toDomainModel(): ParkingTransaction = ParkingTransaction(
    id = id,
    vehicle = ParkingTransactionVehicle(vehicle.id, vehicle.licensePlate, vehicle.brand, vehicle.tradeName),
    areaManager = ParkingTransactionAreaManager(areaManager.id, areaManager.areaManagerId, areaManager.name),
    area = ParkingTransactionArea(area.id, area.name),
    pointOfSale = ParkingTransactionPointOfSale(pointOfSale.id),
    state = ParkingState.valueOf(state),
    requestedStart = requestedStart,
    actualStart = psRightStart,
    requestedStop = requestedStop,
    actualStop = psRightStop,
    parkingCost = amountPsRightCalculated?.toDoubleOrNull(),
    scheduledStop = scheduledStop,
    maxScheduledStop = nprScheduledStop,
    userScheduledStop = userScheduledStop,
    highRisk = highRisk ?: false,
    priceOneHourParking = priceOneHourParking?.let { PriceOneHourParking(it.amountPsRightCalculated.toDoubleOrNull()) },
)
