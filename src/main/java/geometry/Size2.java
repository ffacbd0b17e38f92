/*
 * Treats a long as a width in the high 32 bits and a height in the low 32 bits, with static
 * helpers that read it, test it and print it; a Size2 instance just wraps the long for equality
 * and hashing. formatSize and isUnspecified both single out one fixed packed value.
 */
package geometry;

import app.ui3.AnalyticsLogger;

/** Holds a 2D size packed into one long. */
public final class Size2 {
    public final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * This is an exact bit comparison, so sizes of 0.0 and -0.0 differ.
     */
    public static final boolean isSame(long first, long second) {
        if (first == second) return true;
        else return false;
    }

    public static final float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getMinDimension(long packed) {
        // Clearing each half's sign bit takes absolute values first, so width -3 and height 2
        // gives 2.
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 2147483647L)), Float.intBitsToFloat((int) (packed & 2147483647L)));
    }

    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Returns true for the packed value that formatSize prints as Size.Unspecified, and also for
     * any size with a zero or negative side; for example width -1 with height 2 has its high half
     * cleared and so returns true.
     */
    public static final boolean isUnspecified(long packed) {
        // Clears the bits of any half whose sign bit is set before the zero test.
        long cleared = ~(((0x8000000080000000L & packed) >>> 31) * -1) & packed;
        // Either half being zero (a zero or negative dimension) makes the size empty.
        boolean anyHalfZero = (cleared & 4294967295L) == 0L || (cleared >>> 32) == 0L;
        if (anyHalfZero) {
            return true;
        } else if (packed == 9205357640488583168L) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(Object other) {
        return other instanceof Size2 && this.packedValue == ((Size2) other).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public static String formatSize(long packed) {
        if (packed != 9205357640488583168L) {
            StringBuilder builder = new StringBuilder();
            builder.append("Size(");
            builder.append(AnalyticsLogger.formatFloat(Float.intBitsToFloat((int)(packed >> 32))));
            builder.append(", ");
            builder.append(AnalyticsLogger.formatFloat(Float.intBitsToFloat((int)(packed & 4294967295L))));
            builder.append(')');
            return builder.toString();
        } else return "Size.Unspecified";
    }

    @Override
    public String toString() {
        return formatSize(this.packedValue);
    }
}
