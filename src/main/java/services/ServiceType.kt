package services

/** The services whose map filters a connected product sets, as the applied filters are keyed. */
enum class ServiceType {
    FUELING,
    CARWASH,
    PARKING,
    CHARGING,
}
