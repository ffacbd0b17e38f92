/*
 * Represents a stored subscription as its id plus a location id and label, serialized by
 * ZalriVanSubscriptionDTOSerializer.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = ZalriVanSubscriptionDTOSerializer::class)
public data class ZalriVanSubscriptionDTO(
  public val id: String,
  public val locationId: String,
  public val locationLabel: String,
) {
  public companion object
}
