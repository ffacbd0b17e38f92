// Stand-in for Mapbox Maps' QueriedFeature (com.mapbox.maps), which no registry serves: a feature found by a query, with the source it came from.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

public final class QueriedFeature {
    private final Feature feature;
    private final String source;

    public QueriedFeature(Feature feature, String source) {
        this.feature = feature;
        this.source = source;
    }

    public Feature getFeature() {
        return feature;
    }

    public String getSource() {
        return source;
    }
}
