/*
 * Carries a location id and label as a request body, encoded and decoded through
 * SubscriptionRequestBodyDTOSerializer.
 */
package app.serialization

import kotlinx.serialization.Serializable

@Serializable(with = SubscriptionRequestBodyDTOSerializer::class)
public data class SubscriptionRequestBodyDTO(
  public val locationId: String,
  public val locationLabel: String,
) {
  public companion object
}
