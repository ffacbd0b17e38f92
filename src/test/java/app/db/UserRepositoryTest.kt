package app.db

import account.model.AchievementProgress
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.api.StubBackend
import app.connect.ConnectProductType
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import app.licenseplate.achievements
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Drives the user repository, built as the app builds it (the API client over its two clients,
 * the encrypted preferences holding the access token), against the stub server of stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    private val token = "token-" + System.nanoTime()

    /** Signed in: the access token is in the encrypted preferences, where the login puts it. */
    @Before
    fun signIn() {
        TestKeyStore.install()
        EncryptedPreferences(ApplicationProvider.getApplicationContext()).prefs.edit().putString("key_access_token", token).commit()
    }

    private fun repository(): UserRepository {
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        return UserRepository(ApiClient(StubBackend.client(prefs.getAccessToken()), StubBackend.client(null)), prefs)
    }

    @Test
    fun whatTheUserStoresIsReadBackByTheNextStart() = runBlocking {
        val repository = repository()
        repository.login("ab-123-c", "Car")
        repository.sendFuelingRequest("123456789", "ab-123-c", ConnectProductType.FUELING)
        repository.updateSettings("Anna", "de Vries")

        // The next start reads the token back from the encrypted preferences and the user from the server.
        val restarted = repository()
        restarted.syncUser(false)
        val user = restarted.events.replayCache.single()!!
        assertEquals("de Vries", user.lastName)
        assertEquals("AB123C", user.vehicles.single().vehicleDetails.licensePlate)
        assertEquals("306004123456789", user.vehicles.single().product?.cardNumber)
        // Syncing the user reports the registration, which completes that achievement.
        val registered = restarted.achievements.value.achievements!!.single { it.completeEvent == "user.register" }
        assertEquals(AchievementProgress.COMPLETED, registered.progress)
    }

    @Test
    fun aCardConnectedTwiceIsRefusedForTheReasonTheServerGave() = runBlocking {
        val repository = repository()
        repository.login("AB123C", "Car")
        repository.sendFuelingRequest("123456789", "AB123C", ConnectProductType.FUELING)

        val error = runCatching { repository.sendFuelingRequest("123456789", "AB123C", ConnectProductType.FUELING) }.exceptionOrNull()
        assertEquals(ErrorResponse.Type.PRODUCT_ALREADY_IN_USE, (error as KnownException).type)
    }
}
