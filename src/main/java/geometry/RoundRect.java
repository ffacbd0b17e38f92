/*
 * Holds a rectangle's four edges and a radius per corner; each radius is a long with the x radius
 * in the high 32 bits and the y radius in the low 32, which is how toString reads it. Equality and
 * hashing cover all eight fields, with edges compared by Float.compare and radii by
 * ParcelAndComposeUtils.longsEqual. toString picks the shortest of three descriptions, depending
 * on whether the corners match.
 */
package geometry;

import app.ui3.AnalyticsLogger;

import app.ui.components.AppHelpers;
import app.ui2.ParcelAndComposeUtils;
import app.util2.ViewHelpers;

/** Immutable rectangle with one packed radius per corner. */
public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        AppHelpers.createRoundRectRadii(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * These are plain edge differences; neither getHeight nor getWidth clamps, so swapped edges
     * give a negative result.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public boolean equals(Object other) {
        // The same reference skips every comparison and falls through to the final true.
        if (this != other) {
            if (!(other instanceof RoundRect)) {
                return false;
            }

            RoundRect rect = (RoundRect) other;
            // Edges are compared before radii, and the first field that differs ends the check
            // with false.
            if (Float.compare(this.left, rect.left) != 0) {
                return false;
            }

            if (Float.compare(this.top, rect.top) != 0) {
                return false;
            }

            if (Float.compare(this.right, rect.right) != 0) {
                return false;
            }

            if (Float.compare(this.bottom, rect.bottom) != 0) {
                return false;
            }

            // Radii compare as whole packed longs through longsEqual, one corner at a time.
            if (!ParcelAndComposeUtils.longsEqual(this.topLeftRadius, rect.topLeftRadius)) {
                return false;
            }

            if (!ParcelAndComposeUtils.longsEqual(this.topRightRadius, rect.topRightRadius)) {
                return false;
            }

            if (!ParcelAndComposeUtils.longsEqual(this.bottomRightRadius, rect.bottomRightRadius)) {
                return false;
            }

            if (!ParcelAndComposeUtils.longsEqual(this.bottomLeftRadius, rect.bottomLeftRadius)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the fields in the order equals checks them, edges first and then radii from top-left
     * clockwise, adding the last radius's hash directly.
     */
    public int hashCode() {
        int hash = Float.hashCode(this.left);
        int result = ViewHelpers.hashFloat(hash * 31, this.top, 31);
        result = ViewHelpers.hashFloat(result, this.right, 31);
        result = ViewHelpers.hashFloat(result, this.bottom, 31);
        result = ViewHelpers.hashLong(result, this.topLeftRadius, 31);
        result = ViewHelpers.hashLong(result, this.topRightRadius, 31);
        result = ViewHelpers.hashLong(result, this.bottomRightRadius, 31);
        return result + Long.hashCode(this.bottomLeftRadius);
    }

    @Override
    public String toString() {
        StringBuilder rectBuilder = new StringBuilder();
        rectBuilder.append(AnalyticsLogger.formatFloat(this.left));
        rectBuilder.append(", ");
        rectBuilder.append(AnalyticsLogger.formatFloat(this.top));
        rectBuilder.append(", ");
        rectBuilder.append(AnalyticsLogger.formatFloat(this.right));
        rectBuilder.append(", ");
        rectBuilder.append(AnalyticsLogger.formatFloat(this.bottom));
        // This edge text is shared by all three output forms.
        String rect = rectBuilder.toString();
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        // The short forms need all four corners equal under longsEqual, checked as a chain
        // top-left, top-right, bottom-right, bottom-left; any mismatch drops to the per-corner
        // form below.
        if (ParcelAndComposeUtils.longsEqual(topLeft, topRight)) {
            if (ParcelAndComposeUtils.longsEqual(topRight, this.bottomRightRadius)) {
                if (ParcelAndComposeUtils.longsEqual(this.bottomRightRadius, this.bottomLeftRadius)) {
                    // With all corners equal, the top-left radius stands for them all, and
                    // splitting it gives the x and y radii.
                    float radiusX = Float.intBitsToFloat((int) (topLeft >> 32));
                    float radiusY = Float.intBitsToFloat((int) (topLeft & 4294967295L));
                    // A circular corner, with x equal to y, prints a single radius; for example
                    // radii of (4, 4) on every corner print radius= followed by 4 formatted.
                    if (radiusX == radiusY) {
                        StringBuilder radiusBuilder = new StringBuilder();
                        radiusBuilder.append("RoundRect(rect=");
                        radiusBuilder.append(rect);
                        radiusBuilder.append(", radius=");
                        radiusBuilder.append(AnalyticsLogger.formatFloat(radiusX));
                        radiusBuilder.append(')');
                        return radiusBuilder.toString();
                    }

                    // Equal corners whose x and y radii differ print both components.
                    StringBuilder xyBuilder = new StringBuilder();
                    xyBuilder.append("RoundRect(rect=");
                    xyBuilder.append(rect);
                    xyBuilder.append(", x=");
                    xyBuilder.append(AnalyticsLogger.formatFloat(radiusX));
                    xyBuilder.append(", y=");
                    xyBuilder.append(AnalyticsLogger.formatFloat(radiusY));
                    xyBuilder.append(')');
                    return xyBuilder.toString();
                }
            }
        }

        // Reached when any corner differs; each radius is printed through cornerRadiusToString.
        StringBuilder cornersBuilder = new StringBuilder();
        cornersBuilder.append("RoundRect(rect=");
        cornersBuilder.append(rect);
        cornersBuilder.append(", topLeft=");
        cornersBuilder.append(ParcelAndComposeUtils.cornerRadiusToString(topLeft));
        cornersBuilder.append(", topRight=");
        cornersBuilder.append(ParcelAndComposeUtils.cornerRadiusToString(topRight));
        cornersBuilder.append(", bottomRight=");
        cornersBuilder.append(ParcelAndComposeUtils.cornerRadiusToString(this.bottomRightRadius));
        cornersBuilder.append(", bottomLeft=");
        cornersBuilder.append(ParcelAndComposeUtils.cornerRadiusToString(this.bottomLeftRadius));
        cornersBuilder.append(')');
        return cornersBuilder.toString();
    }
}
