/*
 * Immutable location record with ids, texts, a ChargerType, coordinates, favourite flag and
 * optional country, compared by value.
 */
package locations

import app.location.ChargerType

data class SaveableLocation (
    val id: String,
    val title: String,
    val name: String,
    val description: String,
    val type: ChargerType,
    val longitude: Double,
    val latitude: Double,
    val isFavourite: Boolean,
    val country: String?
)
