package app.location

/**
 * The kind of a saved location (serialized as SaveableLocationType, stored by name in
 * saved_locations). Java callers know the entries by their longer names.
 */
enum class ChargerType {
    REGULAR_CHARGING,
    FAST_CHARGING,
    CARWASH,
    FUELING;

    companion object {
        @JvmField
        val CHARGING_STATION_REGULAR: ChargerType = REGULAR_CHARGING

        @JvmField
        val CHARGING_STATION_FAST_CHARGE: ChargerType = FAST_CHARGING

        @JvmField
        val FUELING_LOCATION: ChargerType = FUELING
    }
}
