package bearer

import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.HttpRequestBuilder

// Ktor's bearer authentication under the names of the lowered client set-up.

/** The bearer configuration's default token loading: no tokens. */
typealias DefaultLoadBlock = coroutine.NullReturningSuspendLambda

/** The bearer configuration's default token refresh: no tokens. */
typealias DefaultRefreshBlock = coroutine.NullReturningBiSuspendLambda

/** The bearer provider that the Auth plugin holds; its tokens are cached between requests. */
fun TokenAuthProvider(
    refreshTokens: suspend RefreshTokensParams.() -> BearerTokens?,
    loadTokens: suspend () -> BearerTokens?,
    sendWithoutRequest: (HttpRequestBuilder) -> Boolean,
): BearerAuthProvider = BearerAuthProvider(refreshTokens, loadTokens, sendWithoutRequest, null)
