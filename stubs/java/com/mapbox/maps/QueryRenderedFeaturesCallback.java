// Stand-in for Mapbox Maps' QueryRenderedFeaturesCallback (com.mapbox.maps), which no registry serves: receives the result of a rendered-feature query.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;
import java.util.List;

public interface QueryRenderedFeaturesCallback {
    void run(Expected<String, List<QueriedRenderedFeature>> features);
}
