package time

/** A token's expiry instant. */
typealias Timestamp = app.time.TokenTimestamp
