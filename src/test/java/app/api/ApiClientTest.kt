package app.api

import app.db.ErrorResponse
import app.db.KnownException
import app.mapping.toDomainStation
import app.network.mapError
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import models.user.ConnectProductRequestDTO
import models.user.ConnectSmsNumberRequestDto
import models.user.DisconnectSmsNumberRequestDto
import models.user.EventDto
import models.user.NotificationSettingDTO
import models.user.RemoveVehicleRequestDTO
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Drives the user service's API client, as the user repository calls it, against the stub
 * server of stubs/server, and reads back what the server stored.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * start reads the server's first output line for its address and sets the backend property to
     * it. stop destroys the process and clears that property again.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    // Each test is a new account: the server opens one for each new bearer token.
    private val token = "token-" + System.nanoTime()

    /**
     * The first client sends this test's token. The second is built with null, so it installs no
     * Auth plugin and sends no bearer token.
     */
    private val api = ApiClient(StubBackend.client(token), StubBackend.client(null))

    @Test
    fun aConnectedVehicleIsTheUsersUntilItIsDisconnected() = runBlocking {
        api.connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
        // The product is tied to the plate connected just before, so these two calls must run in
        // this order.
        api.connectProduct(ConnectProductRequestDTO("306004123456789", "AB123C"))

        // single fails the test unless the account holds exactly one vehicle.
        val vehicle = api.getUser().toDomainStation().vehicles.single()
        assertEquals("AB123C", vehicle.vehicleDetails.licensePlate)
        assertEquals("306004123456789", vehicle.product?.cardNumber)

        api.disconnectVehicle(RemoveVehicleRequestDTO("AB123C"))
        assertEquals(emptyList<Any>(), api.getUser().vehicles)
    }

    @Test
    fun theSmsNumberIsKeptUntilDisconnected() = runBlocking {
        // The connect response already echoes the number before getUser reads it back.
        assertEquals("+31612345678", api.connectSmsNumber(ConnectSmsNumberRequestDto("+31612345678")).smsNumber)
        assertEquals("+31612345678", api.getUser().smsNumber)

        api.disconnectSmsNumber(DisconnectSmsNumberRequestDto("+31612345678"))
        // After the disconnect the field is null, not an empty string.
        assertNull(api.getUser().smsNumber)
    }

    @Test
    fun aRejectedNumberMapsToTheReasonTheServerGave() = runBlocking {
        // error stays null when the call succeeds, so the !! below then fails the test.
        val error = try {
            api.connectSmsNumber(ConnectSmsNumberRequestDto("not a number"))
            null
        } catch (e: ResponseException) {
            e
        }
        // mapError's result, built by the lambda from what mapError hands it, is cast, so any
        // other result type fails the test.
        assertEquals(ErrorResponse.Type.BAD_REQUEST, (error!!.mapError { KnownException(it) } as KnownException).type)
    }

    @Test
    fun aNotificationPreferenceIsStoredForItsEvent() = runBlocking {
        api.updateNotificationPreferences(NotificationSettingDTO("parking_reminder", true, false, false, 15, "minutes"))

        val setting = api.getUser().toDomainStation().notificationPreferences!!.parkingReminder!!
        assertEquals(true, setting.pushEnabled)
        assertEquals(15, setting.quantity)
    }

    @Test
    fun anEventCompletesItsAchievementForTheUserOnly() = runBlocking {
        api.postEvents(EventDto("user.register"))

        // With true the achievement reads COMPLETED; with false it still reads NOT_STARTED, so the
        // event changes only the list fetched with true.
        assertEquals("COMPLETED", api.getAchievements(true).single { it.completeEvent == "user.register" }.progress)
        assertEquals("NOT_STARTED", api.getAchievements(false).single { it.completeEvent == "user.register" }.progress)

        // After this call, the list fetched with true shows the achievement as NOT_STARTED again.
        api.getAchievement("register")
        assertEquals("NOT_STARTED", api.getAchievements(true).single { it.completeEvent == "user.register" }.progress)
    }
}
