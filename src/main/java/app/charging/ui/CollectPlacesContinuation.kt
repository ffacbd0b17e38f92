package app.charging.ui

internal suspend fun LocationsViewModel.collectPlaces() {
    // Suspends while the flow emits. Each list replaces the UI-state subscriptions.
    // (PlaceFlowCollector's kind 0, done here: that multiplexer can't be built)
    zalriVanRepository.subscriptions.collect { setUiState(getUiState().copy(zalriVanSubscriptions = it)) }
}
