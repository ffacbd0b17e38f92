package data.fueling

/**
 * The fuel card region a fueling location takes: its `card` code as stored and sent.
 * Price levels apply to BENELUX locations only.
 */
enum class Region(val code: String) {
    BENELUX("BENELUX"),
    EUROPE("EUROPE"),
    UNKNOWN("UNKNOWN");
}
