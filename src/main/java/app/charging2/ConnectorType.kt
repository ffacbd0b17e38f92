package app.charging2

/** A charging connector's plug, by the key the charging service sends. */
enum class ConnectorType(val key: String) {
    TYPE2("TYPE2"),
    CCS("CCS"),
    CHAdeMO("CHAdeMO"),
    GBT("GBT"),
    SUPERCHARGER("SUPERCHARGER"),
    UNKNOWN("UNKNOWN");
}
