// Stand-in for Mapbox Maps' ScreenCoordinate (com.mapbox.maps), which no registry serves: a point on the map view, in pixels.
package com.mapbox.maps;

import java.util.Objects;

public final class ScreenCoordinate {
    private final double x;
    private final double y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenCoordinate && ((ScreenCoordinate) other).x == x && ((ScreenCoordinate) other).y == y;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y);
    }
}
