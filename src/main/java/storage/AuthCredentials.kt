package storage

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

/** Drops the bearer tokens that [client] keeps in memory, so its next request loads them afresh. */
fun clearAuthCredentials(client: HttpClient) {
    client.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull()?.clearToken()
}
