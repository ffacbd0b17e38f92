/*
 * Immutable record of nine per-status counts, built through a constructor that takes a presence
 * mask from the serialization layer. Construction succeeds only when all nine mask bits are set.
 * equals, hashCode and toString all use the nine counts in the same order as the constructor
 * parameters.
 */
package app.zalrivan;

import app.ui.common.ViewUtils;

import pa.b0_2;

import serialization.internal.SerializableType;

@SerializableType
public final class ZalriVanStatusDTO {
    /**
     * Static entry point that hands out ZalriVanStatusSerializer.INSTANCE.
     */
    public static final ZalriVanStatusCompanion Companion = new ZalriVanStatusCompanion();
    public final int availableCount;
    public final int blockedCount;
    public final int chargingCount;
    public final int inoperativeCount;
    public final int outOfOrderCount;
    public final int plannedCount;
    public final int removedCount;
    public final int reservedCount;
    public final int unknownCount;

    public ZalriVanStatusDTO(int seen1, int availableCount, int chargingCount, int outOfOrderCount, int unknownCount, int removedCount, int blockedCount, int inoperativeCount, int reservedCount, int plannedCount) {
        // 511 has its nine low bits set, one per count. For example, seen1 = 255 gives 255 & 511 =
        // 255, which fails the test and takes the path below.
        if ((seen1 & 511) == 511) {
            this.availableCount = availableCount;
            this.chargingCount = chargingCount;
            this.outOfOrderCount = outOfOrderCount;
            this.unknownCount = unknownCount;
            this.removedCount = removedCount;
            this.blockedCount = blockedCount;
            this.inoperativeCount = inoperativeCount;
            this.reservedCount = reservedCount;
            this.plannedCount = plannedCount;
            return;
        }
        // The mask, the expected 511 and the serializer descriptor are passed to b0_2.k. If that
        // call returns, the throw null that follows raises a NullPointerException, so no object is
        // ever built with missing fields.
        b0_2.k(seen1, 511, ZalriVanStatusSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZalriVanStatusDTO)) {
            return false;
        }
        ZalriVanStatusDTO zalriVanStatusDTO = (ZalriVanStatusDTO) other;
        // Two records are equal only when every one of the nine counts matches.
        return this.availableCount == zalriVanStatusDTO.availableCount && this.chargingCount == zalriVanStatusDTO.chargingCount && this.outOfOrderCount == zalriVanStatusDTO.outOfOrderCount && this.unknownCount == zalriVanStatusDTO.unknownCount && this.removedCount == zalriVanStatusDTO.removedCount && this.blockedCount == zalriVanStatusDTO.blockedCount && this.inoperativeCount == zalriVanStatusDTO.inoperativeCount && this.reservedCount == zalriVanStatusDTO.reservedCount && this.plannedCount == zalriVanStatusDTO.plannedCount;
    }

    @Override
    public final int hashCode() {
        // Starts from availableCount*31, then folds in each later count as (count+previous)*31.
        // plannedCount is added last without a multiply, and int arithmetic wraps on overflow.
        return Integer.hashCode(this.plannedCount) + ViewHelpers.hashInt(this.reservedCount, ViewHelpers.hashInt(this.inoperativeCount, ViewHelpers.hashInt(this.blockedCount, ViewHelpers.hashInt(this.removedCount, ViewHelpers.hashInt(this.unknownCount, ViewHelpers.hashInt(this.outOfOrderCount, ViewHelpers.hashInt(this.chargingCount, Integer.hashCode(this.availableCount) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ZalriVanStatusDTO(availableCount=").append(this.availableCount).append(", chargingCount=");
        sb.append(this.chargingCount);
        sb.append(", outOfOrderCount=");
        sb.append(this.outOfOrderCount);
        sb.append(", unknownCount=");
        sb.append(this.unknownCount);
        sb.append(", removedCount=");
        sb.append(this.removedCount);
        sb.append(", blockedCount=");
        sb.append(this.blockedCount);
        sb.append(", inoperativeCount=");
        sb.append(this.inoperativeCount);
        sb.append(", reservedCount=");
        sb.append(this.reservedCount);
        sb.append(", plannedCount=");
        // The last count and ")" go to ViewUtils.appendAndBuild, whose return value is the
        // resulting string.
        return ViewUtils.appendAndBuild(sb, this.plannedCount, ")");
    }

    /** The hash step of app.util2.ViewHelpers (hashInt), which stays out of the build. */
    static final class ViewHelpers {
        /**
         * The value comes first here, unlike the boolean helper. For example, hashInt(2, 31, 31) =
         * (2+31)*31 = 1023.
         */
        static int hashInt(int value, int offset, int multiplier) {
            return (Integer.hashCode(value) + offset) * multiplier;
        }
    }
}
