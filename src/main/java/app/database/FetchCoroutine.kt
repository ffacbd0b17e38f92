/*
 * Passes its three arguments unchanged to FuelComposeUtils.refreshTokens and returns that untyped
 * result as is.
 */
package app.database

import app.coroutines4.HttpClient
import app.fuel.ui.FuelComposeUtils
import app.licenseplate.EncryptedPreferences
import coroutine.TokenRepository

suspend fun fetchCoroutine(
    repository: TokenRepository,
    params: HttpClient,
    tokenStore: EncryptedPreferences
): Any? {
    return FuelComposeUtils.refreshTokens(repository, params, tokenStore)
}
