/*
 * Passes the title and the location id to the repository's deleteEntries, then reloads the lists.
 */
package app.charging.ui

import app.location.SaveableLocation

class RenameLocationJob(
    private val viewModel: SavedLocationsViewModel,
    private val title: String,
    private val location: SaveableLocation
) {
    suspend fun run() {
        viewModel.savedLocationsRepository.deleteEntries(title, location.id)
        viewModel.refreshLocations()
    }
}
