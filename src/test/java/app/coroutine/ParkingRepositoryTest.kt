/*
 * Each test gets a fresh token client and a repository built over it. startParking connects a
 * vehicle on that account, creates a transaction for its plate, starts it, and returns the started
 * transaction. The first test follows activeTransactions through a stop and an explicit refetch.
 * The second starts the same transaction again and reads the reason from the ParkingApiException.
 */
package app.coroutine

import app.api.ApiClient
import app.api.StubBackend
import app.licenseplate.ParkingListLoaded
import app.parking4.ParkingState
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.transaction.ParkingTransactionApi

/**
 * Drives the parking repository, built as the app builds it over the parking transactions API,
 * against the stub server: a transaction of the user's vehicle is created, started and stopped.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingRepositoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    /**
     * JUnit creates a new instance for each test, so each test has its own token and therefore its
     * own account.
     */
    private val client = StubBackend.client("token-" + System.nanoTime())

    /**
     * The repository and the vehicle call below share this one client, so both act on the same
     * account.
     */
    private val repository = ParkingRepository(ParkingTransactionApi(client))

    private fun startParking() = runBlocking {
        // The vehicle is connected first, so the plate used for the transaction belongs to the
        // account.
        ApiClient(client, client).connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
        val created = repository.createParkingTransaction("pos-1", "area-1", "AB123C", "product-1", null)
        // runBlocking returns this call's value, the started transaction.
        repository.startParkingTransaction(created.id)
    }

    @Test
    fun aStartedTransactionIsActiveUntilItIsStopped() = runBlocking {
        val started = startParking()
        assertEquals(ParkingState.STARTED, started.state)
        // The cast fails the test unless the state is a loaded list. That list must hold only the
        // started transaction.
        assertEquals(listOf(started.id), (repository.activeTransactions.value as ParkingListLoaded).transactions.map { it.id })

        // The loaded list loses the stopped transaction at once, as the server's does.
        assertEquals(ParkingState.STOPPED, repository.stopParkingTransaction(started.id).state)
        // This is read right after the stop, before any refetch.
        assertEquals(emptyList<Any>(), (repository.activeTransactions.value as ParkingListLoaded).transactions)
        // With emitLoading false, the state read just after is still a loaded list.
        repository.fetchActiveTransactions(emitLoading = false)
        assertEquals(emptyList<Any>(), (repository.activeTransactions.value as ParkingListLoaded).transactions)
    }

    @Test
    fun aRefusedCallGivesTheServicesReason() = runBlocking {
        val started = startParking()

        // Starting a transaction that is already started must fail.
        val error = runCatching { repository.startParkingTransaction(started.id) }.exceptionOrNull()
        // The cast fails the test if any other exception type was thrown.
        assertEquals("INVALID_STATE", (error as ParkingApiException).reason)
    }
}
