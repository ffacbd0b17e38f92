/*
 * Service configuration record serialized by ServiceConfigDTOSerializer, in which only type may be
 * null or absent.
 */
package app.config2

@kotlinx.serialization.Serializable(with = ServiceConfigDTOSerializer::class)
data class ServiceConfigDTO(
    val service: String,
    val type: String? = null,
    val mode: String,
    val zoomLevel: String,
    val iconScale: String,
) {
    companion object
}
