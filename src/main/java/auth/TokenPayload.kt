package auth

/** The payload of a JSON web token: its expiry. */
typealias TokenPayload = app.jwt.JwtPayload
