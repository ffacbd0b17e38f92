/*
 * Wraps ParkingTransactionApi calls and keeps two StateFlows: the active-transaction list and the
 * error from the latest failed list fetch. fetchActiveTransactions is the only method that loads
 * the list from the server. Start always calls it afterwards. Stop and scheduled-stop updates
 * patch a list that is already loaded and call it otherwise, so the list follows each change.
 * Failures are logged with Timber, and create, start, stop and update throw whatever recover
 * returns, passing ClientRequestException through handleCreateTransactionError. Creating and
 * history paging leave both flows alone.
 */
package app.coroutine

import app.errors.recover
import app.licenseplate.AchievementsResult
import app.licenseplate.ParkingListLoaded
import app.licenseplate.ParkingListLoading
import app.licenseplate.ParkingListRefreshRequest
import app.licenseplate.ParkingListRefresher
import app.network.Pagination
import app.parking4.ParkingTransaction
import app.parking.dto.CreateParkingTransactionRequestDTO
import app.parking.dto.UpdateParkingTransactionScheduledStopRequestDTO
import app.time.toIsoInstantString
import app.ui.util.toDomainModel
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import parking.transaction.ParkingTransactionApi
import parking.transaction.StopParkingTransactionSuspend
import parking.transaction.UpdateParkingTransactionSuspend
import timber.log.Timber
import java.time.ZonedDateTime

class ParkingRepository(
    private val api: ParkingTransactionApi
) : ParkingTransactionRepository {
    /**
     * Starts as ParkingListLoading and changes only when a fetch succeeds or stop/update patch a
     * loaded list; a failed fetch leaves the previous value in place.
     */
    internal val activeTransactionsMutable = MutableStateFlow<AchievementsResult>(ParkingListLoading)
    override val activeTransactions = activeTransactionsMutable.asStateFlow()

    /**
     * Null after a successful fetch, otherwise the exception from the latest failed fetch; no
     * other method writes it.
     */
    private val lastErrorMutable = MutableStateFlow<Throwable?>(null)
    val lastError = lastErrorMutable.asStateFlow()

    /**
     * Create a parking transaction
     */
    override suspend fun createParkingTransaction(
        areaId: String,
        spaceId: String,
        licensePlate: String,
        paymentMethodId: String,
        scheduledStop: ZonedDateTime?
    ): ParkingTransaction {
        // A null scheduledStop leaves the request's stop field null.
        val request = CreateParkingTransactionRequestDTO(
            areaId,
            spaceId,
            licensePlate,
            paymentMethodId,
            scheduledStop?.toIsoInstantString()
        )
        try {
            val response = api.createTransaction(request)
            return response.toDomainModel()
        } catch (e: Exception) {
            Timber.e(e, "Failed to create parking transaction")
            // Whatever recover returns is thrown: the lambda hands a ClientRequestException to
            // handleCreateTransactionError and returns any other exception unchanged.
            throw e.recover { exception, ctx ->
                if (exception is ClientRequestException) {
                    handleCreateTransactionError(exception)
                } else {
                    exception
                }
            }
        }
    }

    /**
     * Refresh the active transactions list from the API.
     */
    override suspend fun fetchActiveTransactions(emitLoading: Boolean) {
        try {
            val response = api.getActiveTransactions()
            val activeTransactions = response.result.map { it.toDomainModel() }

            // Success replaces the list and clears lastError; the early return keeps the refresh
            // below for failures only.
            activeTransactionsMutable.emit(ParkingListLoaded(activeTransactions))
            lastErrorMutable.emit(null)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to fetch active parking transactions")
            // activeTransactions is not changed here, so collectors keep the last list (or
            // Loading) while lastError holds the exception.
            lastErrorMutable.emit(e)
        }

        // After a failed fetch, request a list refresh when asked to
        if (emitLoading) {
            ParkingListRefresher.refresh(ParkingListRefreshRequest)
        }
    }

    /**
     * Paged transaction history
     */
    override suspend fun getParkingTransactions(
        page: Int,
        size: Int
    ): Pair<Pagination, List<ParkingTransaction>> {
        try {
            // page and size go straight to the API; its Pagination is returned unchanged next to
            // the mapped items.
            val response = api.getTransactions(page, size)
            return Pair(
                response.pagination,
                response.result.map { it.toDomainModel() }
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to get parking transactions")
            throw e
        }
    }

    /**
     * Start a parking transaction
     */
    override suspend fun startParkingTransaction(areaId: String): ParkingTransaction {
        try {
            val response = api.startTransaction(areaId)
            val transaction = response.toDomainModel()

            // Trigger a refresh to update the list
            fetchActiveTransactions(emitLoading = true)

            // The refresh above turns non-cancellation failures into lastError instead of
            // throwing, so a started transaction is returned even if the list refresh fails.
            return transaction
        } catch (e: Exception) {
            Timber.e(e, "Failed to start parking transaction")
            throw e.recover { exception, ctx ->
                if (exception is ClientRequestException) {
                    handleCreateTransactionError(exception)
                } else {
                    exception
                }
            }
        }
    }

    /**
     * Stop a parking transaction
     */
    override suspend fun stopParkingTransaction(transactionId: String): ParkingTransaction {
        try {
            // The stop call runs on Dispatchers.IO; StopParkingTransactionSuspend is built with
            // the api and id, then invoked.
            val response = withContext(Dispatchers.IO) {
                parking.transaction.StopParkingTransactionSuspend(api, transactionId)()
            }
            val transaction = response.toDomainModel()

            val currentState = activeTransactionsMutable.value
            // Only a loaded list is patched locally (the stopped transaction leaves it). In any
            // other state, the list is fetched in full.
            if (currentState is ParkingListLoaded) {
                // Example: loaded ids [a, b, c] and stopping b emits [a, c]; an id not in the list
                // re-emits the same items.
                activeTransactionsMutable.emit(ParkingListLoaded(currentState.transactions.filterNot { it.id == transaction.id }))
            } else {
                // If we are in loading or error state, just fetch
                fetchActiveTransactions(emitLoading = true)
            }

            return transaction
        } catch (e: Exception) {
            Timber.e(e, "Failed to stop parking transaction")
            throw e.recover { exception, ctx ->
                if (exception is ClientRequestException) {
                    handleCreateTransactionError(exception)
                } else {
                    exception
                }
            }
        }
    }

    /**
     * Update scheduled stop timestamp for an active transaction
     */
    override suspend fun updateScheduledStop(
        transactionId: String,
        scheduledStop: ZonedDateTime?
    ) {
        try {
            // A null scheduledStop sends a null userScheduledStop.
            val request = UpdateParkingTransactionScheduledStopRequestDTO(
                userScheduledStop = scheduledStop?.toIsoInstantString()
            )
            val response = withContext(Dispatchers.IO) {
                parking.transaction.UpdateParkingTransactionSuspend(api, transactionId, request)()
            }
            val updatedTransaction = response.toDomainModel()

            val currentState = activeTransactionsMutable.value
            if (currentState is ParkingListLoaded) {
                // Matched by the transactionId argument, not the response's id, and order is kept.
                // Example: [a, b] with b updated emits [a, b'], b' being the response.
                val updatedList = currentState.transactions.map {
                    if (it.id == transactionId) updatedTransaction else it
                }
                activeTransactionsMutable.emit(ParkingListLoaded(updatedList))
            } else {
                // With no loaded list to patch, the whole list is fetched; fetch errors go to
                // lastError and this method still returns normally.
                fetchActiveTransactions(emitLoading = true)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed tp update parking transaction scheduled stop")
            // Errors map as in createParkingTransaction; a failure in the API call leaves
            // activeTransactions untouched.
            throw e.recover { exception, ctx ->
                if (exception is ClientRequestException) {
                    handleCreateTransactionError(exception)
                } else {
                    exception
                }
            }
        }
    }
}
