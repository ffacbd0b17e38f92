/*
 * Parses the stored access token as a timestamp and returns a FeatureListUpdate holding that token
 * string only while the parsed time is not before now in UTC; otherwise it returns null.
 */
package app.database

import app.licenseplate.EncryptedPreferences
import app.licenseplate.accessToken
import app.licenseplate.preferences
import app.support.AppUtils
import app.time.TokenTimestamp
import coroutine.FeatureListUpdate
import java.time.Clock
import kotlin.coroutines.Continuation

class CachedTokenLoader(
    val tokenStore: EncryptedPreferences
) : suspend () -> FeatureListUpdate? {

    /** The lowered form, whose second argument is the unused continuation slot. */
    constructor(tokenStore: EncryptedPreferences, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(tokenStore)

    /**
     * Any exception from reading or parsing is swallowed and leaves expiry null, so an unreadable
     * or unparsable token gives null rather than throwing.
     */
    override suspend fun invoke(): FeatureListUpdate? {
        var expiry: TokenTimestamp? = null
        try {
            expiry = AppUtils.parseTimestamp(tokenStore.accessToken())
        } catch (e: Exception) {
        }
        // The comparison is inclusive, so an expiry equal to the current instant still counts as
        // valid.
        val now = Clock.systemUTC().instant()
        // Determine if token is still valid
        val isTokenValid: Boolean = (expiry != null) && expiry.instant >= now

        return if (isTokenValid) {
            // The token is read a second time here, and a null read at this point becomes an empty
            // string rather than a null result.
            val features = tokenStore.accessToken() ?: ""
            tokenStore.preferences.getString("key_refresh_token", null)
            FeatureListUpdate(features)
        } else {
            null
        }
    }
}
