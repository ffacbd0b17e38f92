package app.connect

/** The kinds of product attribute the profile sends; UNKNOWN stands for any other. */
enum class AttributeTypeDTO {
    CHARGING_NETWORK,
    PARKING_ZONE,
    CARWASH,
    FUELING,
    DOUBLE_PARKING,
    UNKNOWN,
}
