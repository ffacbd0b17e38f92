package app.charging2

/** How a tariff charges (alternating or direct current), by the key the charging service sends. */
enum class ChargeType(val key: String) {
    AC("AC"),
    DC("DC"),
    UNKNOWN("UNKNOWN");
}
