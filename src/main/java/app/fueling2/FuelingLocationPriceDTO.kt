package app.fueling2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FuelingLocationPriceSerializer reads and writes it. If user, original_price or reports are absent, they take
 * their declared defaults.
 */
@Serializable(with = FuelingLocationPriceSerializer::class)
data class FuelingLocationPriceDTO(
    val id: String,
    val date: String,
    val price: String,
    val distance: String,
    val level: Int,
    val product: ProductDTO,
    val valid: Boolean,
    val location: LocationDTO,
    @SerialName("approval_count")
    val approvalCount: Int,
    val user: String? = null,
    @SerialName("original_price")
    val originalPrice: String? = null,
    val reports: List<ReportDTO> = listOf(),
)
