// Stand-in for Mapbox Maps' RenderedQueryGeometry (com.mapbox.maps), which no registry serves: where on the view a query looks, here one pixel.
package com.mapbox.maps;

public final class RenderedQueryGeometry {
    private final ScreenCoordinate screenCoordinate;

    public RenderedQueryGeometry(ScreenCoordinate screenCoordinate) {
        this.screenCoordinate = screenCoordinate;
    }

    public ScreenCoordinate getScreenCoordinate() {
        return screenCoordinate;
    }
}
