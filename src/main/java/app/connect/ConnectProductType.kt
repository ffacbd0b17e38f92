package app.connect

/** The product a user connects: a fuel pass (card numbers 306004…) or a charging card (NL-MKB-C…). */
enum class ConnectProductType {
    FUELING,
    CHARGING,
}
