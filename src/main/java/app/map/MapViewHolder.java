/*
 * Keeps a map view and a map view model together in two final references, both set once at
 * construction.
 */
package app.map;

import com.mapbox.maps.MapView;

public final class MapViewHolder {
    public final MapView mapView;
    public final MapViewModel viewModel;

    public MapViewHolder(MapViewModel mapViewModel, MapView mapView) {
        this.mapView = mapView;
        this.viewModel = mapViewModel;
    }
}
