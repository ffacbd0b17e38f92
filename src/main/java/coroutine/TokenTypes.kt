package coroutine

import io.ktor.client.plugins.auth.providers.BearerTokens

/** What the bearer refresh receives: the client, the refused response and the old tokens. */
typealias TokenRepository = io.ktor.client.plugins.auth.providers.RefreshTokensParams

/** The bearer tokens that requests carry. */
typealias FeatureListUpdate = BearerTokens

/** Tokens of [accessToken] alone. */
fun FeatureListUpdate(accessToken: String): BearerTokens = BearerTokens(accessToken, null)
