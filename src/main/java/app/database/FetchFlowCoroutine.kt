/*
 * Wraps fetchCoroutine in withContext, so the caller suspends until the refresh finishes and gets
 * its result back, and any exception it throws reaches the caller.
 */
package app.database

import app.coroutines4.HttpClient
import app.coroutines6.DispatcherContext
import app.licenseplate.EncryptedPreferences
import coroutine.TokenRepository
import kotlinx.coroutines.withContext

/**
 * Runs [fetchCoroutine] on [DispatcherContext].
 */
suspend fun fetchFlowCoroutine(
    response: TokenRepository,
    params: HttpClient,
    tokenStore: EncryptedPreferences
): Any? {
    return withContext(DispatcherContext) { fetchCoroutine(response, params, tokenStore) }
}
