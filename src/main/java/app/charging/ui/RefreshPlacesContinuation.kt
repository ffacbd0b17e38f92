/*
 * Gives LocationsViewModel a suspending refresh that simply awaits refreshLocations.
 */
package app.charging.ui

internal suspend fun LocationsViewModel.refreshPlaces() {
    refreshLocations()
}
