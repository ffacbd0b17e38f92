/*
 * Registers and logs in a fresh account, then checks that CachedTokenLoader returns the stored
 * access token. It must return null once the stored value is replaced by an expired unsigned
 * token, or by text that is not a token at all.
 */
package app.database

import app.api.Accounts
import app.api.StubBackend
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedTokenLoaderTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubBackend.start()
        @AfterClass @JvmStatic fun stopServer() = StubBackend.stop()
    }

    @Test
    fun theLoginsTokenIsLoadedUntilItExpires() = runBlocking {
        val accounts = Accounts()
        val email = "token${System.nanoTime()}@example.nl"
        accounts.auth.register(email, "Geheim12!")
        accounts.auth.login(email, "Geheim12!")
        val stored = accounts.prefs.getAccessToken()
        assertNotNull(stored)
        // A new loader is built for each check, and it reads the preferences as they stand at that
        // moment.
        assertEquals(stored, CachedTokenLoader(accounts.prefs).invoke()?.accessToken)

        // exp is sixty seconds in the past, in epoch seconds.
        val payload = "{\"sub\":\"driver\",\"exp\":${Instant.now().epochSecond - 60}}"
        // Three dot-separated parts: a fixed header, the payload in standard Base64, and an empty
        // signature after the last dot.
        val expired = "eyJhbGciOiJub25lIn0." + Base64.getEncoder().encodeToString(payload.toByteArray()) + "."
        // commit writes synchronously, so the loader built next reads the new value.
        accounts.prefs.prefs.edit().putString("key_access_token", expired).commit()
        assertEquals(null, CachedTokenLoader(accounts.prefs).invoke())
        accounts.prefs.prefs.edit().putString("key_access_token", "not-a-token").commit()
        // A value without dots must also give null rather than throw.
        assertEquals(null, CachedTokenLoader(accounts.prefs).invoke())
    }
}
