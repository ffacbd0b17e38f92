package serialization.internal

/** kotlinx.serialization's @Serializable under its shortened name. */
typealias g_2 = kotlinx.serialization.Serializable
