package app.api

import app.config.Backend
import app.db.ErrorResponse
import app.db.KnownException
import app.internal.ClientBuilder
import app.mapping.toDomainStation
import app.network.mapError
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.utils.io.toByteArray
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import models.user.AddVehicleRequestDTO
import models.user.ConnectProductRequestDTO
import models.user.ConnectSmsNumberRequestDto
import models.user.DisconnectSmsNumberRequestDto
import models.user.EventDto
import models.user.NotificationSettingDTO
import models.user.RemoveVehicleRequestDTO
import models.user.UpdateUserRequestDTO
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
    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val source = listOf("../stubs", "stubs").map { File(it, "server/BackendServer.java") }.first { it.exists() }
            server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, source.path, "0").start()
            val line = server.inputStream.bufferedReader().readLine()
            System.setProperty(Backend.PROPERTY, line.substringAfter("listening on "))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            System.clearProperty(Backend.PROPERTY)
        }
    }

    // Each test is a new account: the server opens one for each new bearer token.
    private val token = "token-" + System.nanoTime()

    private val api = ApiClient(client(token), client(null))

    /** A client as the app configures its clients: failures throw, JSON bodies, and a bearer token when given. */
    private fun client(token: String?) = ClientBuilder.build { config ->
        (config as HttpClientConfig<*>).apply {
            expectSuccess = true
            install(JsonBodies)
            if (token != null) install(Auth) { bearer { loadTokens { BearerTokens(token, null) } } }
        }
    }

    @Test
    fun aConnectedVehicleIsTheUsersUntilItIsDisconnected() = runBlocking {
        api.connectVehicle(AddVehicleRequestDTO("AB123C", "Car"))
        api.connectProduct(ConnectProductRequestDTO("306004123456789", "AB123C"))

        val vehicle = api.getUser().toDomainStation().vehicles.single()
        assertEquals("AB123C", vehicle.vehicleDetails.licensePlate)
        assertEquals("306004123456789", vehicle.product?.cardNumber)

        api.disconnectVehicle(RemoveVehicleRequestDTO("AB123C"))
        assertEquals(emptyList<Any>(), api.getUser().vehicles)
    }

    @Test
    fun theSmsNumberIsKeptUntilDisconnected() = runBlocking {
        assertEquals("+31612345678", api.connectSmsNumber(ConnectSmsNumberRequestDto("+31612345678")).smsNumber)
        assertEquals("+31612345678", api.getUser().smsNumber)

        api.disconnectSmsNumber(DisconnectSmsNumberRequestDto("+31612345678"))
        assertNull(api.getUser().smsNumber)
    }

    @Test
    fun aRejectedNumberMapsToTheReasonTheServerGave() = runBlocking {
        val error = try {
            api.connectSmsNumber(ConnectSmsNumberRequestDto("not a number"))
            null
        } catch (e: ResponseException) {
            e
        }
        assertEquals(ErrorResponse.Type.SMS_INVALID, (error!!.mapError { KnownException(it) } as KnownException).type)
    }

    @Test
    fun aNotificationPreferenceIsStoredForItsEvent() = runBlocking {
        api.updateNotificationPreferences(NotificationSettingDTO("parking_reminder", true, false, false, 15, "minutes"))

        val setting = api.getUser().toDomainStation().notificationPreferences!!.parkingReminder!!
        assertEquals(true, setting.pushEnabled)
        assertEquals(15, setting.quantity)
    }

    @Test
    fun theNamesAreUpdated() = runBlocking {
        api.updateUser(UpdateUserRequestDTO("Jan", "Jansen"))

        assertEquals("Jansen", api.getUser().lastname)
    }

    @Test
    fun anEventCompletesItsAchievementForTheUserOnly() = runBlocking {
        api.postEvents(EventDto("user.register"))

        assertEquals("COMPLETED", api.getAchievements(true).single { it.completeEvent == "user.register" }.progress)
        assertEquals("NOT_STARTED", api.getAchievements(false).single { it.completeEvent == "user.register" }.progress)

        api.getAchievement("register")
        assertEquals("NOT_STARTED", api.getAchievements(true).single { it.completeEvent == "user.register" }.progress)
    }
}

/**
 * Encodes request bodies and decodes response bodies as JSON with the DTOs' serializers. It stands
 * in for Ktor's content negotiation with kotlinx JSON, which the build doesn't have yet.
 */
private val JsonBodies = createClientPlugin("JsonBodies") {
    val json = Json { ignoreUnknownKeys = true }
    transformRequestBody { _, content, bodyType ->
        if (content is OutgoingContent || bodyType?.kotlinType == null) null
        else TextContent(json.encodeToString(json.serializersModule.serializer(bodyType.kotlinType!!), content), ContentType.Application.Json)
    }
    transformResponseBody { _, content, requestedType ->
        json.decodeFromString(json.serializersModule.serializer(requestedType.kotlinType!!), content.toByteArray().decodeToString())
    }
}
