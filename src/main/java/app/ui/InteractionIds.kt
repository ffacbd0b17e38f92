package app.ui

// The session recorder's interaction ids, moved out of the left-out AbstractValueDecoder.kt's
// companion, where the trackers read them.

var idCounter: Int = 0

fun nextId(): Int {
    // Returns the current value before incrementing, so the first id is 0.
    return idCounter++
}
