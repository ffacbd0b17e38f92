package app.charging.ui

internal suspend fun LocationsViewModel.collectPlaces() {
    // Suspends while the flow emits. Each list replaces the UI-state subscriptions.
    zalriVanRepository.subscriptions.collect(
        PlaceFlowCollector(0, this)
    )
}
