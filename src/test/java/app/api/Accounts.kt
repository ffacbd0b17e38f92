package app.api

import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthRepository
import app.db.UserRepository
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import kotlinx.coroutines.runBlocking
import nl.qualadex.one.App

/**
 * The account side as the application's composition root joins it, signed out: the encrypted
 * preferences, the auth repository on the client without a session, and the user repository whose
 * client sends the access token that the preferences hold when it asks, while it hasn't expired
 * (so a login in between counts).
 */
class Accounts {
    val component = TestKeyStore.install().let { ApplicationProvider.getApplicationContext<App>().component }
    val prefs: EncryptedPreferences = component.encryptedPreferences
    val auth: AuthRepository = component.authRepositoryProvider.get()
    val users: UserRepository = component.userRepositoryProvider.get()

    init {
        prefs.prefs.edit().clear().commit()
    }

    /** Registers a new account and logs in to it. */
    fun signIn() = runBlocking {
        val email = "driver${System.nanoTime()}@example.nl"
        auth.register(email, "Geheim12!")
        auth.login(email, "Geheim12!")
    }
}
