package na

/** kotlinx.serialization's descriptor type under its shortened name. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
