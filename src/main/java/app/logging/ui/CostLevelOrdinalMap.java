/*
 * Builds, once at class load, an int array indexed by PriceLevel ordinal that numbers nine
 * constants 1 to 9 in this order: CHEAP, CHEAPER, CHEAPEST, UNLIKELY_CHEAP, IMPOSSIBLY_CHEAP,
 * AVERAGE, EXPENSIVE, UNLIKELY_EXPENSIVE, IMPOSSIBLY_EXPENSIVE.
 */
package app.logging.ui;

import data.fueling.PriceLevel;

// Maps PriceLevel ordinals to switch case indices
public abstract class CostLevelOrdinalMap {

    public static final int[] $SwitchMap$data$fueling$PriceLevel;

    static {
        final int[] map = new int[PriceLevel.values().length];
        // Each store has its own try, so a constant missing from the loaded enum leaves its slot
        // at 0 rather than failing class initialization; any constant not named here also reads 0.
        try {
            map[PriceLevel.CHEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.CHEAPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.CHEAPEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.UNLIKELY_CHEAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.IMPOSSIBLY_CHEAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.AVERAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.EXPENSIVE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.UNLIKELY_EXPENSIVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PriceLevel.IMPOSSIBLY_EXPENSIVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$data$fueling$PriceLevel = map;
    }
}
