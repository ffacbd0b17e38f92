package parking.transaction

import app.api.ApiClient
import app.api.StubBackend
import app.parking.dto.CreateParkingTransactionRequestDTO
import app.parking.dto.UpdateParkingTransactionScheduledStopRequestDTO
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Drives the parking transactions API, and the stop and scheduled-stop calls built on it, against
 * the stub server: a transaction of one of the user's vehicles is started, given a scheduled
 * stop, stopped, and then shows among the completed ones.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingTransactionApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    private val client = StubBackend.client("token-" + System.nanoTime())

    private val api = ParkingTransactionApi(client)

    private fun startParking() = runBlocking {
        ApiClient(client, client).connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
        val created = api.createTransaction(CreateParkingTransactionRequestDTO("pos-1", "area-1", "AB123C", "product-1", null))
        api.startTransaction(created.id)
    }

    @Test
    fun theScheduledStopIsSet() = runBlocking {
        val started = startParking()

        val updated = UpdateParkingTransactionSuspend(api, started.id, UpdateParkingTransactionScheduledStopRequestDTO("2030-01-01T10:00:00Z"))()

        assertEquals("2030-01-01T10:00:00Z", updated.userScheduledStop)
    }

    @Test
    fun aStoppedTransactionIsAmongTheCompletedOnes() = runBlocking {
        val started = startParking()

        assertEquals("STOPPED", StopParkingTransactionSuspend(api, started.id)().state)
        assertEquals(emptyList<Any>(), api.getActiveTransactions().result)
        assertEquals(listOf(started.id), api.getTransactions(10, 0).result.map { it.id })
    }
}
