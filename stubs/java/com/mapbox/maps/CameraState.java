// Stand-in for Mapbox Maps' CameraState (com.mapbox.maps), which no registry serves: where the camera stands.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraState {
    private final Point center;
    private final EdgeInsets padding;
    private final double zoom;

    public CameraState(Point center, EdgeInsets padding, double zoom) {
        this.center = center;
        this.padding = padding;
        this.zoom = zoom;
    }

    public Point getCenter() {
        return center;
    }

    public EdgeInsets getPadding() {
        return padding;
    }

    public double getZoom() {
        return zoom;
    }
}
