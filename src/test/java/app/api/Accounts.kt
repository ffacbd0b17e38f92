package app.api

import androidx.test.core.app.ApplicationProvider
import app.auth.AuthApi
import app.auth3.AuthRepository
import app.database.CachedTokenLoader
import app.db.UserRepository
import app.internal.ClientBuilder
import app.licenseplate.EncryptedPreferences
import app.licenseplate.TestKeyStore
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The account side as the composition root joins it, signed out: the encrypted preferences, the
 * auth repository on the client without a session, and the user repository whose client sends the
 * access token that the preferences hold when it asks, while it hasn't expired (so a login in
 * between counts).
 */
class Accounts {
    val prefs: EncryptedPreferences = TestKeyStore.install().let { EncryptedPreferences(ApplicationProvider.getApplicationContext()) }
    val auth = AuthRepository(AuthApi(StubBackend.client(null), 0), prefs)
    val users = UserRepository(ApiClient(sessionClient(), StubBackend.client(null)), prefs)

    init {
        prefs.prefs.edit().clear().commit()
    }

    private fun sessionClient() = ClientBuilder.build { config ->
        (config as HttpClientConfig<*>).apply {
            expectSuccess = true
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            install(Auth) { bearer { loadTokens { CachedTokenLoader(prefs).invoke() } } }
        }
    }
}
