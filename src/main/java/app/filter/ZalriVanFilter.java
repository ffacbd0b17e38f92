/*
 * Immutable set of nine show flags for charging locations, plus two flags derived once in the
 * constructor. The constructor stores the nine flags first and then calls listPlugTypes and
 * listPublicTypes, which read those fields, to work out matchesNothing. The two list methods turn
 * the plug flags and the access flags into label strings in a fixed order. equals, hashCode and
 * toString cover only the nine stored flags. The two derived flags follow from those nine, so
 * leaving them out keeps equal filters equal.
 */
package app.filter;

// ViewHelpers below is the nested hash helper: app.util2.ViewHelpers waits for the composition root.

import text.StringBuilderUtil;

import java.util.ArrayList;

public final class ZalriVanFilter {
    /**
     * True when the other flags rule out every location: charging locations are hidden, both
     * charging speeds are off, no plug type is chosen, or no access type is chosen.
     */
    public final boolean matchesNothing;
    /**
     * True unless all three plug flags are set.
     */
    public final boolean notAllPlugTypes;
    public final boolean showAvailableChargingLocations;
    public final boolean showChargingLocations;
    public final boolean showFastCharging;
    public final boolean showPlugTypeCCS;
    public final boolean showPlugTypeChademo;
    public final boolean showPlugTypeType2;
    public final boolean showPublicChargingLocations;
    public final boolean showRegularCharging;
    public final boolean showSemiPublicChargingLocations;

    public ZalriVanFilter(boolean showChargingLocations, boolean showRegularCharging, boolean showFastCharging, boolean showPlugTypeType2, boolean showPlugTypeCCS, boolean showPlugTypeChademo, boolean showAvailableChargingLocations, boolean showPublicChargingLocations, boolean showSemiPublicChargingLocations) {
        this.showChargingLocations = showChargingLocations;
        this.showRegularCharging = showRegularCharging;
        this.showFastCharging = showFastCharging;
        this.showPlugTypeType2 = showPlugTypeType2;
        this.showPlugTypeCCS = showPlugTypeCCS;
        this.showPlugTypeChademo = showPlugTypeChademo;
        this.showAvailableChargingLocations = showAvailableChargingLocations;
        this.showPublicChargingLocations = showPublicChargingLocations;
        this.showSemiPublicChargingLocations = showSemiPublicChargingLocations;
        // Must stay after all the assignments above, because both list calls read the fields and
        // would see false if they ran earlier. Example: charging shown, only fast charging, only
        // TYPE2, only public gives the lists ["TYPE2"] and ["Public"], so the result is false.
        // showAvailableChargingLocations plays no part here.
        this.matchesNothing = !showChargingLocations || (!showFastCharging && !showRegularCharging) || listPlugTypes().isEmpty() || listPublicTypes().isEmpty();
        // Same as !(type2 && ccs && chademo): clearing any one plug flag makes this true.
        this.notAllPlugTypes = (showPlugTypeType2 && showPlugTypeCCS && showPlugTypeChademo) ? false : true;
    }

    /**
     * Builds a new list on each call in the order "Public", "Restricted". With both flags off the
     * list is empty, which makes matchesNothing true.
     */
    public final ArrayList listPublicTypes() {
        ArrayList arrayList = new ArrayList();
        if (this.showPublicChargingLocations) {
            arrayList.add("Public");
        }
        if (this.showSemiPublicChargingLocations) {
            arrayList.add("Restricted");
        }
        return arrayList;
    }

    /**
     * Labels are added in the order TYPE2, CCS, CHAdeMO, and a fresh list is built on each call.
     */
    public final ArrayList<String> listPlugTypes() {
        ArrayList arrayList = new ArrayList();
        if (this.showPlugTypeType2) {
            arrayList.add("TYPE2");
        }
        if (this.showPlugTypeCCS) {
            arrayList.add("CCS");
        }
        if (this.showPlugTypeChademo) {
            arrayList.add("CHAdeMO");
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZalriVanFilter)) {
            return false;
        }
        ZalriVanFilter zalriVanFilter = (ZalriVanFilter) other;
        // Compares the nine stored flags in constructor order. The derived flags are skipped
        // because equal inputs always produce equal derived values.
        return this.showChargingLocations == zalriVanFilter.showChargingLocations && this.showRegularCharging == zalriVanFilter.showRegularCharging && this.showFastCharging == zalriVanFilter.showFastCharging && this.showPlugTypeType2 == zalriVanFilter.showPlugTypeType2 && this.showPlugTypeCCS == zalriVanFilter.showPlugTypeCCS && this.showPlugTypeChademo == zalriVanFilter.showPlugTypeChademo && this.showAvailableChargingLocations == zalriVanFilter.showAvailableChargingLocations && this.showPublicChargingLocations == zalriVanFilter.showPublicChargingLocations && this.showSemiPublicChargingLocations == zalriVanFilter.showSemiPublicChargingLocations;
    }

    @Override
    public final int hashCode() {
        // Starts from hash(showChargingLocations)*31. Each nested step computes
        // (hash(flag)+previous)*31, taking the flags in constructor order. The hash of
        // showSemiPublicChargingLocations is then added without a final multiply, and int overflow
        // simply wraps.
        return Boolean.hashCode(this.showSemiPublicChargingLocations) + ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(ViewHelpers.hashBoolean(Boolean.hashCode(this.showChargingLocations) * 31, 31, this.showRegularCharging), 31, this.showFastCharging), 31, this.showPlugTypeType2), 31, this.showPlugTypeCCS), 31, this.showPlugTypeChademo), 31, this.showAvailableChargingLocations), 31, this.showPublicChargingLocations);
    }

    @Override
    public final String toString() {
        // Lists the nine constructor flags in parameter order and leaves out the two derived ones.
        StringBuilder sb = new StringBuilder("ZalriVanFilter(showChargingLocations=").append(this.showChargingLocations).append(", showRegularCharging=");
        sb.append(this.showRegularCharging);
        sb.append(", showFastCharging=");
        sb.append(this.showFastCharging);
        sb.append(", showPlugTypeType2=");
        sb.append(this.showPlugTypeType2);
        sb.append(", showPlugTypeCCS=");
        sb.append(this.showPlugTypeCCS);
        sb.append(", showPlugTypeChademo=");
        sb.append(this.showPlugTypeChademo);
        sb.append(", showAvailableChargingLocations=");
        sb.append(this.showAvailableChargingLocations);
        sb.append(", showPublicChargingLocations=");
        sb.append(this.showPublicChargingLocations);
        sb.append(", showSemiPublicChargingLocations=");
        // The last flag and the closing ")" go to StringBuilderUtil.appendBoolean, and its return
        // value is the resulting string.
        return StringBuilderUtil.appendBoolean(sb, this.showSemiPublicChargingLocations, ")");
    }

    /** The hash step of app.util2.ViewHelpers (hashBoolean), which can't compile before the composition root. */
    private static final class ViewHelpers {
        /**
         * Computes (Boolean.hashCode(value)+offset)*multiplier. For example, true with offset 0
         * and multiplier 31 gives 1231*31 = 38161.
         */
        static int hashBoolean(int offset, int multiplier, boolean value) {
            return (Boolean.hashCode(value) + offset) * multiplier;
        }
    }
}
