package app.support

import app.jwt.JwtPayload

/** The token's expiry, in epoch seconds. */
val JwtPayload.expiration: Long? get() = exp
