/*
 * Holds one service's settings: a service name, an optional type, a mode and two float scales.
 */
package app.datastore.model

import kotlinx.serialization.Serializable

@Serializable
public data class LocalServiceConfig(
    public val service: String,
    public val type: String?,
    public val mode: String,
    public val zoomLevel: Float,
    public val iconScale: Float,
) {
  public companion object
}
