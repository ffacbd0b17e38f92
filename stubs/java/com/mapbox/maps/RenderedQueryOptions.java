// Stand-in for Mapbox Maps' RenderedQueryOptions (com.mapbox.maps), which no registry serves: the layers a query looks in (null for all) and a filter.
package com.mapbox.maps;

import com.mapbox.bindgen.Value;
import java.util.List;

public final class RenderedQueryOptions {
    /** Nothing is drawn in layers here, so the layers and the filter asked for are not kept. */
    public RenderedQueryOptions(List<String> layerIds, Value filter) {
    }
}
