/*
 * Stores four float edges and answers geometry questions about them. Points and sizes go in and
 * out as longs packed with x or width in the high 32 bits and the other value in the low 32, the
 * layout Offset uses. Every operation returns a new Rect2 or a packed long, and none mutates the
 * instance. Nothing enforces left <= right or top <= bottom, so intersect can yield an inverted
 * rectangle, which isEmpty then reports as empty.
 */
package geometry;

import app.ui3.AnalyticsLogger;

import app.util2.ViewHelpers;

/** Immutable rectangle given by its left, top, right and bottom edges. */
public final class Rect2 {

    public static final Rect2 ZERO;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    static {
        ZERO = new Rect2(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Half-open test: left and top edges are inside, right and bottom are not, so in (0, 0, 10,
     * 10) the point (10, 5) is outside while (0, 5) is inside.
     */
    public final boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 4294967295L));
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final long getCenter() {
        float right = this.right;
        float left = this.left;
        float bottom = this.bottom;
        float top = this.top;
        // Half the extent is added to the near edge; (2, 4, 10, 8) gives the centre (6, 6).
        float centerX = (right - left) / 2.0f + left;
        float centerY = (bottom - top) / 2.0f + top;
        long xBits = Float.floatToRawIntBits(centerX);
        return Float.floatToRawIntBits(centerY) & 4294967295L | xBits << 32;
    }

    public final long getSize() {
        float right = this.right;
        float left = this.left;
        float bottom = this.bottom;
        float top = this.top;
        // Width goes in the high half and height in the low half; inverted edges give negative
        // sizes.
        long widthBits = Float.floatToRawIntBits(right - left);
        return Float.floatToRawIntBits(bottom - top) & 4294967295L | widthBits << 32;
    }

    public final long getTopLeft() {
        long leftBits = Float.floatToRawIntBits(this.left);
        return Float.floatToRawIntBits(this.top) & 4294967295L | leftBits << 32;
    }

    /**
     * There is no overlap check: disjoint inputs give left > right or top > bottom, so (0, 0, 2,
     * 2) with (5, 5, 8, 8) gives (5, 5, 2, 2).
     */
    public final Rect2 intersect(Rect2 other) {
        return new Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Rect2)) {
            return false;
        } else {
            Rect2 rect = (Rect2) other;
            // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, the same way
            // Float.hashCode treats those values.
            if (Float.compare(this.left, rect.left) != 0) {
                return false;
            } else if (Float.compare(this.top, rect.top) != 0) {
                return false;
            } else if (Float.compare(this.right, rect.right) != 0) {
                return false;
            } else {
                return Float.compare(this.bottom, rect.bottom) == 0;
            }
        }
    }

    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 other) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap.
        return this.left < other.right & other.left < this.right & this.top < other.bottom & other.top < this.bottom;
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public int hashCode() {
        int hash = Float.hashCode(this.left);
        int result = ViewHelpers.hashFloat(hash * 31, this.top, 31);
        result = ViewHelpers.hashFloat(result, this.right, 31);
        return result + Float.hashCode(this.bottom);
    }

    public final Rect2 translate(long offset) {
        float newLeft = this.left + Float.intBitsToFloat((int)(offset >> 32));
        float newTop = this.top + Float.intBitsToFloat((int)(offset & 4294967295L));
        float newRight = this.right + Float.intBitsToFloat((int)(offset >> 32));
        float newBottom = this.bottom + Float.intBitsToFloat((int)(offset & 4294967295L));
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public String toString() {
        return "Rect.fromLTRB(" + AnalyticsLogger.formatFloat(left)
        + ", " + AnalyticsLogger.formatFloat(top)
        + ", " + AnalyticsLogger.formatFloat(right)
        + ", " + AnalyticsLogger.formatFloat(bottom) + ")";
    }
}
