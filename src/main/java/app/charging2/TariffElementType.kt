package app.charging2

/** What a tariff element prices, by the key the charging service sends. */
enum class TariffElementType(val key: String) {
    ENERGY("ENERGY"),
    FLAT("FLAT"),
    TIME("TIME"),
    PARKING_TIME("PARKING_TIME"),
    UNKNOWN("UNKNOWN");
}
