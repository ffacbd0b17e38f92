/*
 * A rectangle with public, mutable float edges that can be clipped in place, tested for emptiness
 * and printed.
 */
package geometry;

import app.ui3.AnalyticsLogger;

public final class MutableRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Keeps the larger left and top and the smaller right and bottom, which is the intersection
     * with the given bounds; (0, 0, 10, 10) clipped by (5, -5, 20, 8) becomes (5, 0, 10, 8).
     */
    public void expandTo(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public boolean isEmpty() {
        // Zero-width, zero-height and inverted rectangles count as empty; a NaN edge makes both
        // comparisons false, so such a rectangle is not empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MutableRect(");
        builder.append(AnalyticsLogger.formatFloat(this.left));
        builder.append(", ");
        builder.append(AnalyticsLogger.formatFloat(this.top));
        builder.append(", ");
        builder.append(AnalyticsLogger.formatFloat(this.right));
        builder.append(", ");
        builder.append(AnalyticsLogger.formatFloat(this.bottom));
        builder.append(')');
        return builder.toString();
    }
}
