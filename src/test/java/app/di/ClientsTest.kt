/*
 * Builds the composition root over the application context and checks its HTTP clients against the
 * stub server, which is started once for the class and stopped after it. The first test plants a
 * Timber tree that collects every logged message. It then registers, logs in and syncs the user,
 * so the log holds calls from both clients. The second test sends one request through the
 * unauthorised client and reads back the URL it actually went out with.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.api.StubBackend
import app.config.Backend
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import app.db.syncUser
import app.licenseplate.TestKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * The composition root's clients against the stub server: a login over the unauthorised
 * client stores the token, which the authorised client sends; the logging interceptor both share
 * logs the Authorization header redacted.
 */
@RunWith(RobolectricTestRunner::class)
class ClientsTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun theAuthorisedClientSendsTheStoredTokenRedactedInTheLogAndTheUnauthorisedOneNone() = runBlocking {
        TestKeyStore.install()
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        }
        Timber.plant(tree)
        val component = SingletonComponent(AppContextModule(ApplicationProvider.getApplicationContext()))
        // Clearing the preferences first means the token read afterwards can only be the one
        // stored by this test's login.
        component.encryptedPreferences.prefs.edit().clear().commit()
        val email = "client${System.nanoTime()}@example.nl"
        val auth = component.authRepositoryProvider.get()
        auth.register(email, "Geheim12!")
        auth.login(email, "Geheim12!")
        val token = component.encryptedPreferences.getAccessToken()!!
        // Registration and login go out before any token is stored, so no logged line may mention
        // an Authorization header yet.
        assertTrue(logged.isNotEmpty() && logged.none { it.contains("Authorization", ignoreCase = true) })

        val users = component.userRepositoryProvider.get()
        users.syncUser(forceSync = true)
        assertEquals(email, users.events.first()!!.email)
        assertTrue(logged.any { it.contains("Authorization: ██") })
        // The raw token must appear in no logged line, so the header's value is only ever logged
        // redacted.
        assertTrue(logged.none { it.contains(token) })
        Timber.uproot(tree)
    }

    @Test
    fun aRequestThatTheBackendSettingRedirectsGoesOutWithItsQueryOnce() = runBlocking {
        val component = SingletonComponent(AppContextModule(ApplicationProvider.getApplicationContext()))
        val response = component.unauthorizedClientProvider.get().get("https://gateway.example/parking/search") { parameter("name", "Damrak") }
        // The expected URL is the backend system property followed by the requested host and path,
        // with the single name parameter kept once.
        assertEquals(System.getProperty(Backend.PROPERTY) + "/gateway.example/parking/search?name=Damrak", response.call.request.url.toString())
    }
}
