/*
 * Holds nine counters, one per status, as an immutable value that compares and hashes on all of
 * them; nothing checks the counts for sign or for agreement with any total.
 */
package app.charging2;

public final class ZalriVanStatus {
    public final int availableCount;
    public final int chargingCount;
    public final int outOfOrderCount;
    public final int unknownCount;
    public final int removedCount;
    public final int blockedCount;
    public final int inoperativeCount;
    public final int reservedCount;
    public final int plannedCount;

    /**
     * Arguments are positional and all of type int, so swapping two of them still compiles and
     * changes which status a count is reported under; call sites must keep the order declared
     * here.
     */
    public ZalriVanStatus(
            int availableCount,
            int chargingCount,
            int outOfOrderCount,
            int unknownCount,
            int removedCount,
            int blockedCount,
            int inoperativeCount,
            int reservedCount,
            int plannedCount
    ) {
        this.availableCount = availableCount;
        this.chargingCount = chargingCount;
        this.outOfOrderCount = outOfOrderCount;
        this.unknownCount = unknownCount;
        this.removedCount = removedCount;
        this.blockedCount = blockedCount;
        this.inoperativeCount = inoperativeCount;
        this.reservedCount = reservedCount;
        this.plannedCount = plannedCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZalriVanStatus)) return false;

        ZalriVanStatus that = (ZalriVanStatus) other;

        // Each counter is compared in turn and the first mismatch returns false, so two statuses
        // are equal only when all nine counts match.
        if (availableCount != that.availableCount) return false;
        if (chargingCount != that.chargingCount) return false;
        if (outOfOrderCount != that.outOfOrderCount) return false;
        if (unknownCount != that.unknownCount) return false;
        if (removedCount != that.removedCount) return false;
        if (blockedCount != that.blockedCount) return false;
        if (inoperativeCount != that.inoperativeCount) return false;
        if (reservedCount != that.reservedCount) return false;
        if (plannedCount != that.plannedCount) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the result is the counts read as digits in
        // base 31 with plannedCount lowest: only plannedCount 2 gives 2, only reservedCount 1
        // gives 31, and larger mixes wrap around in int arithmetic without error.
        int result = Integer.hashCode(availableCount);
        result = 31 * result + Integer.hashCode(chargingCount);
        result = 31 * result + Integer.hashCode(outOfOrderCount);
        result = 31 * result + Integer.hashCode(unknownCount);
        result = 31 * result + Integer.hashCode(removedCount);
        result = 31 * result + Integer.hashCode(blockedCount);
        result = 31 * result + Integer.hashCode(inoperativeCount);
        result = 31 * result + Integer.hashCode(reservedCount);
        result = 31 * result + Integer.hashCode(plannedCount);
        return result;
    }

    @Override
    public String toString() {
        // The text lists all nine counters in declaration order, which is the same order the
        // constructor expects.
        return "ZalriVanStatus(availableCount="
                + availableCount + ", chargingCount=" + chargingCount
                + ", outOfOrderCount=" + outOfOrderCount
                + ", unknownCount=" + unknownCount
                + ", removedCount=" + removedCount
                + ", blockedCount=" + blockedCount
                + ", inoperativeCount=" + inoperativeCount
                + ", reservedCount=" + reservedCount
                + ", plannedCount=" + plannedCount
                + ")";
    }
}
