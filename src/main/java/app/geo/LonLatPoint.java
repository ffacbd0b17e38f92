/*
 * A mutable longitude/latitude pair with value equality. equals compares both fields with
 * Double.compare, so NaN equals NaN and 0.0 differs from -0.0. hashCode agrees with equals because
 * Double.hashCode works on the same bit patterns.
 */
package app.geo;

import app.util4.AppHelpers;

public final class LonLatPoint extends AppHelpers {
    public double longitude;
    public double latitude;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LonLatPoint)) {
            return false;
        }
        LonLatPoint lonLatPoint = (LonLatPoint) obj;
        return Double.compare(this.longitude, lonLatPoint.longitude) == 0 && Double.compare(this.latitude, lonLatPoint.latitude) == 0;
    }

    public final int hashCode() {
        return Double.hashCode(this.latitude) + ((Double.hashCode(this.longitude) + 0) * 31);
    }

    public final String toString() {
        return "Point(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
    }
}
