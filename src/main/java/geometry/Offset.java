/*
 * Static helpers work directly on the packed long: getX and getY split it, plus, minus, times and
 * copy rebuild it with the same shift-and-mask step, and getDistance measures it. An Offset
 * instance only wraps one long for equality, hashing and printing. Rect2 reads and writes the same
 * layout, so values pass between the two classes unchanged.
 */
package geometry;

import app.ui3.AnalyticsLogger;

/**
 * Immutable 2D offset; x is kept in the high 32 bits of {@link #packedValue} and y in the low 32 bits.
 */
public final class Offset {
    public final long packedValue;

    public static String formatOffset(long packed) {
        // Values that match the constant under this mask print as Offset.Unspecified instead of as
        // coordinates.
        if ((packed & 9223372034707292159L) != 9205357640488583168L) {
            StringBuilder builder = new StringBuilder("Offset(");
            builder.append(AnalyticsLogger.formatFloat(Offset.getX(packed)));
            builder.append(", ");
            builder.append(AnalyticsLogger.formatFloat(Offset.getY(packed)));
            builder.append(')');
            return builder.toString();
        } else {
            return "Offset.Unspecified";
        }
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of mask keeps the packed x, otherwise x becomes 0; bit 2 keeps the packed y, otherwise
     * the y argument is used. For packed (3, 4) and y 9, mask 2 gives (0, 4) and mask 1 gives (3,
     * 9).
     */
    public static long copy(long packed, float y, int mask) {
        float newX;
        if ((mask & 1) != 0) {
            {
                newX = Float.intBitsToFloat((int) (packed >> 32));
            }
        } else {
            newX = 0.0F;
        }

        float newY;
        if ((mask & 2) != 0) {
            {
                newY = Float.intBitsToFloat((int) (packed & 4294967295L));
            }
        } else {
            newY = y;
        }

        long xBits = Float.floatToRawIntBits(newX);
        // The mask stops sign extension: a negative y widens to a long with all high bits set,
        // which would overwrite x without it.
        return Float.floatToRawIntBits(newY) & 4294967295L | xBits << 32;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ, and identical NaN bit patterns match.
     */
    public static final boolean isSame(long first, long second) {
        if(first == second) return true;
        else return false;
    }

    public static final float getDistance(long packed) {
        // Euclidean length sqrt(x*x + y*y); packed (3, 4) gives 5.
        return (float) Math.sqrt((double) (Float.intBitsToFloat((int) (packed & 4294967295L)) * Float.intBitsToFloat((int) (packed & 4294967295L)) + Float.intBitsToFloat((int) (packed >> 32)) * Float.intBitsToFloat((int) (packed >> 32))));
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    public static final long minus(long first, long second) {
        float x1 = Float.intBitsToFloat((int) (first >> 32));
        float x2 = Float.intBitsToFloat((int) (second >> 32));
        float y1 = Float.intBitsToFloat((int) (first & 4294967295L));
        float y2 = Float.intBitsToFloat((int) (second & 4294967295L));
        long xBits = Float.floatToRawIntBits(x1 - x2);
        return Float.floatToRawIntBits(y1 - y2) & 4294967295L | xBits << 32;
    }

    public static final long plus(long first, long second) {
        float x1 = Float.intBitsToFloat((int) (first >> 32));
        float x2 = Float.intBitsToFloat((int) (second >> 32));
        float y1 = Float.intBitsToFloat((int) (first & 4294967295L));
        float y2 = Float.intBitsToFloat((int) (second & 4294967295L));
        long xBits = Float.floatToRawIntBits(x2 + x1);
        return Float.floatToRawIntBits(y2 + y1) & 4294967295L | xBits << 32;
    }

    public static final long times(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 4294967295L));
        long xBits = Float.floatToRawIntBits(x * factor);
        return Float.floatToRawIntBits(y * factor) & 4294967295L | xBits << 32;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is by bit pattern, which matches isSame and hashCode.
        return other instanceof Offset && this.packedValue == ((Offset) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return formatOffset(this.packedValue);
    }
}
