/*
 * Kotlinx-serializable JWT payload keeping only the optional exp claim.
 */
package app.jwt

import kotlinx.serialization.Serializable

@Serializable
data class JwtPayload(
    val exp: Long?,
)
