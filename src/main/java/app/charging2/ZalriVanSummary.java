/*
 * Pairs an overall summary with a raw list of per-connector summaries as an immutable value that
 * compares and hashes on both.
 */
package app.charging2;

import java.util.ArrayList;

public final class ZalriVanSummary {
    public final EVSummary evSummary;
    public final ArrayList evConnectorsSummary;

    public ZalriVanSummary(
            EVSummary evSummary,
            ArrayList evConnectorsSummary
    ) {
        this.evSummary = evSummary;
        this.evConnectorsSummary = evConnectorsSummary;
    }

    @Override
    public String toString() {
        return "ZalriVanSummary(evSummary="
                + evSummary + ", evConnectorsSummary="
                + evConnectorsSummary
                + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced directly, so hashCode and equals throw NullPointerException
        // if either was constructed as null; list equality is order-sensitive, so the same
        // connectors in another order give an unequal summary.
        int result = evSummary.hashCode();
        result = 31 * result + evConnectorsSummary.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZalriVanSummary)) return false;

        ZalriVanSummary that = (ZalriVanSummary) other;

        if (!evSummary.equals(that.evSummary)) return false;
        if (!evConnectorsSummary.equals(that.evConnectorsSummary)) return false;

        return true;
    }
}
