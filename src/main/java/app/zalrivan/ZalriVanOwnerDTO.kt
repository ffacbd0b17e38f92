/*
 * Owner record that holds only a required name string.
 */
package app.zalrivan

import kotlinx.serialization.Serializable

@Serializable
data class ZalriVanOwnerDTO(
    val name: String,
)
