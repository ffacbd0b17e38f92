package app.database

import app.coroutines4.HttpClient
import app.licenseplate.EncryptedPreferences
import coroutine.FeatureListUpdate
import coroutine.TokenRepository
import kotlin.coroutines.Continuation

/**
 * The bearer refresh block of the authorised client: [fetchFlowCoroutine] with the token client
 * [client] and the token store [tokenStore]. The continuation slot of the lowered form is unused.
 */
class FetchFlowCoroutine(
    val client: HttpClient,
    val tokenStore: EncryptedPreferences,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (TokenRepository) -> FeatureListUpdate? {

    override suspend fun invoke(params: TokenRepository): FeatureListUpdate? =
        fetchFlowCoroutine(params, client, tokenStore) as FeatureListUpdate?
}
