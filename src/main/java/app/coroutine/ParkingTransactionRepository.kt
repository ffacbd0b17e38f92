package app.coroutine

import app.licenseplate.AchievementsResult
import app.licenseplate.ParkingListLoaded
import app.network.Pagination
import app.parking4.ParkingTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import java.time.ZonedDateTime

/**
 * The user's parking transactions: the active ones as a loaded list, and the calls that create,
 * start, stop and reschedule them. ParkingRepository is the implementation.
 */
interface ParkingTransactionRepository {
    val activeTransactions: StateFlow<AchievementsResult>

    /** The active transactions once loaded; an empty list while loading or after a failure. */
    @Suppress("UNCHECKED_CAST")
    val activeParkingTransactions: Flow<List<ParkingTransaction>>
        get() = activeTransactions.map { (it as? ParkingListLoaded)?.transactions ?: emptyList() }

    suspend fun createParkingTransaction(
        areaId: String,
        spaceId: String,
        licensePlate: String,
        paymentMethodId: String,
        scheduledStop: ZonedDateTime?
    ): ParkingTransaction

    suspend fun fetchActiveTransactions(emitLoading: Boolean)

    /** Loads the active transactions again, as after a login. */
    suspend fun collectCurrentTransaction() = fetchActiveTransactions(emitLoading = false)

    suspend fun getParkingTransactions(page: Int, size: Int): Pair<Pagination, List<ParkingTransaction>>

    suspend fun startParkingTransaction(areaId: String): ParkingTransaction

    suspend fun stopParkingTransaction(transactionId: String): ParkingTransaction

    suspend fun updateScheduledStop(transactionId: String, scheduledStop: ZonedDateTime?)
}
