package app.database

import androidx.test.core.app.ApplicationProvider
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CachedTokenLoaderTest {
    private fun loaderWith(token: String?): CachedTokenLoader {
        TestKeyStore.install()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        prefs.prefs.edit().putString("key_access_token", token).commit()
        return CachedTokenLoader(prefs)
    }

    /** A token whose payload carries a subject and the expiry [exp] (epoch seconds). */
    private fun token(exp: Long): String =
        "eyJhbGciOiJIUzI1NiJ9." + Base64.getEncoder().encodeToString("{\"sub\":\"driver\",\"exp\":$exp}".toByteArray()) + ".c2ln"

    @Test
    fun theStoredTokenIsLoadedOnlyWhileItsExpiryLiesAhead() = runBlocking {
        val valid = token(Instant.now().epochSecond + 3600)
        assertEquals(valid, loaderWith(valid).invoke()?.accessToken)
        assertEquals(null, loaderWith(token(Instant.now().epochSecond - 60)).invoke())
        assertEquals(null, loaderWith("not-a-token").invoke())
    }
}
