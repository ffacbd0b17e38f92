package app.time

import java.time.Instant

/** The instant that a token expires at. */
class TokenTimestamp(val instant: Instant) {
    companion object {
        fun fromEpochSeconds(seconds: Long, nanos: Long): TokenTimestamp =
            TokenTimestamp(Instant.ofEpochSecond(seconds, nanos))
    }
}
