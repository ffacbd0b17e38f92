// Stand-in for Mapbox Maps' QueriedRenderedFeature (com.mapbox.maps), which no registry serves: a feature found on screen, with the layers that show it.
package com.mapbox.maps;

import java.util.List;

public final class QueriedRenderedFeature {
    private final QueriedFeature queriedFeature;
    private final List<String> layers;

    public QueriedRenderedFeature(QueriedFeature queriedFeature, List<String> layers) {
        this.queriedFeature = queriedFeature;
        this.layers = layers;
    }

    public QueriedFeature getQueriedFeature() {
        return queriedFeature;
    }

    public List<String> getLayers() {
        return layers;
    }
}
