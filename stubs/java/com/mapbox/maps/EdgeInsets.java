// Stand-in for Mapbox Maps' EdgeInsets (com.mapbox.maps), which no registry serves: the padding of the map view, in pixels.
package com.mapbox.maps;

import java.util.Objects;

/**
 * No toString is defined, so an instance prints as Object's default, unlike the Mapbox class,
 * which lists its four sides.
 */
public final class EdgeInsets {
    private final double top;
    private final double left;
    private final double bottom;
    private final double right;

    public EdgeInsets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public double getTop() {
        return top;
    }

    public double getLeft() {
        return left;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EdgeInsets)) return false;
        EdgeInsets insets = (EdgeInsets) other;
        return insets.top == top && insets.left == left && insets.bottom == bottom && insets.right == right;
    }

    @Override
    public int hashCode() {
        return Objects.hash(top, left, bottom, right);
    }
}
