package app.api

import androidx.test.core.app.ApplicationProvider
import app.db.UserRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore

/** A new account on the stub server, signed in as the app signs in, and its user repository. */
object SignedInUser {
    fun repository(): UserRepository {
        TestKeyStore.install()
        val prefs = EncryptedPreferences(ApplicationProvider.getApplicationContext())
        prefs.prefs.edit().putString("key_access_token", "token-" + System.nanoTime()).commit()
        return UserRepository(ApiClient(StubBackend.client(prefs.getAccessToken()), StubBackend.client(null)), prefs)
    }
}
