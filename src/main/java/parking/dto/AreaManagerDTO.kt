package parking.dto

import kotlinx.serialization.Serializable

/** An area manager with parking areas in the bounds that GET /parking/area-managers?in_bbox= asks for. */
@Serializable
data class AreaManagerDTO(
    val id: String,
)
