/*
 * Builds, once at class load, an int array sized to PriceLevel's constant count in which CHEAP's
 * ordinal holds 1, AVERAGE's holds 2 and every other slot stays 0.
 */
package app.logging.ui;

import data.fueling.PriceLevel;

// Maps PriceLevel ordinals to switch case indices
public abstract class CongestionLevelOrdinalMap {

    public static final int[] $SwitchMap$data$fueling$PriceLevel;

    static {
        final int[] map = new int[PriceLevel.values().length];
        // Each store is guarded on its own, so a constant missing from the loaded enum just leaves
        // its slot at 0 instead of failing class initialization.
        try {
            map[PriceLevel.CHEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.AVERAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$data$fueling$PriceLevel = map;
    }
}
