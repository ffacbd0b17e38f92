package app.serialization

import kotlinx.serialization.Serializable

/**
 * The request body carries no id, only the location pair.
 */
@Serializable
public data class SubscriptionRequestBodyDTO(
  public val locationId: String,
  public val locationLabel: String,
) {
  public companion object
}
