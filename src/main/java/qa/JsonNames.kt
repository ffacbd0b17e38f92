package qa

/** kotlinx.serialization's Json configuration under its shortened name. */
typealias k = kotlinx.serialization.json.JsonConfiguration

/** kotlinx.serialization's JsonNames annotation (a property's alternative names) under its shortened name. */
typealias v_2 = kotlinx.serialization.json.JsonNames
