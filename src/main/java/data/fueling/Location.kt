/*
 * Identifies a fueling location by id, name, location id, active flag and state.
 */
package data.fueling

data class Location(
    val id: String,
    val name: String,
    val locationId: String,
    val active: Boolean,
    val state: String,
)
