/*
 * Collects map states and, unless the view model targets the mock server, requests point-of-sale
 * locations at background priority. It then prefetches fueling locations for the same basis.
 */
package app.map

/** Loads the locations for every new map state. */
private suspend fun LocationRefreshJob(viewModel: MapViewModel) = viewModel.parkingRepository.mapStateFlow.collect { mapState ->
    if (!viewModel.isMockServer) {
        viewModel.getPointOfSaleLocations(LocationBasisAndZoomRangeExt(mapState.basis, mapState.zoom), QueryPriority.BACKGROUND, mapState.forceRefresh)
        // Do some more preloading:
        arrayOf(
            LocationBasisAndZoomRangeExt(mapState.basis, QueryRequestLocationZoomRange.LOW_ZOOM_RANGE),
            LocationBasisExt(mapState.basis, QueryRequestFuelingLocationFilters(countries = listOf(BENELUX))),
        ).forEach {
            viewModel.getFuelingLocationsWithParkingPointOfSaleLocations(it, QueryPriority.PREFETCH)
        }
    }
}
