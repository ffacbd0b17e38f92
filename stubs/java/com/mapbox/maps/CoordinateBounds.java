// Stand-in for Mapbox Maps' CoordinateBounds (com.mapbox.maps), which no registry serves: a box of coordinates between a south-west and a north-east corner.
package com.mapbox.maps;

import com.mapbox.geojson.Point;
import java.util.Objects;

/**
 * There is no infiniteBounds flag here, unlike the Mapbox class, so a box is never infinite and
 * equality compares only the two corners.
 */
public final class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;

    public CoordinateBounds(Point southwest, Point northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public Point getNortheast() {
        return northeast;
    }

    public double west() {
        return southwest.longitude();
    }

    public double south() {
        return southwest.latitude();
    }

    public double east() {
        return northeast.longitude();
    }

    public double north() {
        return northeast.latitude();
    }

    /** The point halfway between the corners. */
    public Point center() {
        return Point.fromLngLat((west() + east()) / 2, (south() + north()) / 2);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CoordinateBounds
                && ((CoordinateBounds) other).southwest.equals(southwest)
                && ((CoordinateBounds) other).northeast.equals(northeast);
    }

    @Override
    public int hashCode() {
        return Objects.hash(southwest, northeast);
    }

    @Override
    public String toString() {
        return "CoordinateBounds(" + west() + "," + south() + "," + east() + "," + north() + ")";
    }
}
