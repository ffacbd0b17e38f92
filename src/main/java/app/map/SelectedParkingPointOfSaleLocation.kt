/*
 * Holds the UI state for a chosen parking point of sale: its location and zone, active
 * transactions, vehicles, pricing data and the loading and bottom-sheet flags. ParkingLambda's
 * selector 2 updates it through copy to set both fare lists and clear the pricing loading flag.
 */
package app.map

import app.parking3.ParkingPointOfSaleLocationEntity
import app.parking3.ParkingZoneWithCostIndicationsEntity
import app.parking4.ParkingTransaction
import java.time.ZonedDateTime

/**
 * Immutable, so every change goes through copy; per-transaction loading is tracked as sets of
 * TransactionId, so several stop or update buttons can load at once.
 */
data class SelectedParkingPointOfSaleLocation(
    val parkingPointOfSaleLocationEntity: ParkingPointOfSaleLocationEntity?,
    val parkingZoneWithCostIndicationsEntity: ParkingZoneWithCostIndicationsEntity?,
    val activeParkingTransactions: List<ParkingTransaction>,
    val vehicles: List<VehicleEntity>?,
    val isStartButtonLoading: Boolean,
    val isStopButtonLoadingForTransactionId: Set<TransactionId>,
    val newParkingTransactionScheduledStop: ZonedDateTime?,
    val newParkingTransactionLicencePlate: String?,
    val isUpdateScheduledStopButtonLoadingTransactionIds: Set<TransactionId>,
    val parkingZonePricingSelectedDate: ZonedDateTime,
    val currentParkingZonePricingRegulations: List<String?>?,
    val baseParkingZoneFares: List<String?>?,
    val additionalParkingZoneFares: List<String?>?,
    val isHeaderSubtitleLoading: Boolean,
    val isParkingZonePricingRegulationsLoading: Boolean,
    val showVehiclePickerBottomSheet: Boolean,
    val showScheduledStopBottomSheet: Boolean,
    val showScheduledStopBottomSheetParkingTransaction: ParkingTransaction?,
    val showStartParkingTransactionWarning: StartParkingConfirmationData?,
    val isSaved: Boolean = false,
    // A pricing date chosen on the sheet (TimeUpdater's kind 1), not the day it opened on.
    val isDateTimeSelected: Boolean = false,
    // The active transaction whose stop waits for its confirmation.
    val stopParkingConfirmation: TransactionId? = null,
)
