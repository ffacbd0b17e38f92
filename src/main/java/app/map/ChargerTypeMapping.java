/*
 * Fills, once at class load, an int table sized to the number of LocationType constants: slots 0
 * to 3 get 1 to 4 and every other slot stays 0.
 */
package app.map;

import app.locations.LocationType;

// Switch-case table indexed by LocationType ordinal.
public abstract class ChargerTypeMapping {
    public static final int[] $SwitchMap$app$locations$LocationType;

    static {
        int[] mapping = new int[LocationType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError from a missing enum constant
        // leaves only that slot at 0.
        try {
            LocationType type = LocationType.CHARGING_STATION_REGULAR;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LocationType type = LocationType.CHARGING_STATION_REGULAR;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            LocationType type = LocationType.CHARGING_STATION_REGULAR;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            LocationType type = LocationType.CHARGING_STATION_REGULAR;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$locations$LocationType = mapping;
    }
}
