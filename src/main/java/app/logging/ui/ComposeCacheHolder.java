/*
 * Holds a single static i0.c_2, created once at class load from a fixed integer key, the
 * ParkingFilters singleton and false.
 */
package app.logging.ui;

public abstract class ComposeCacheHolder {

    public static final i0.c_2 composableLambda;

    static {
        final ParkingFilters instance = ParkingFilters.INSTANCE;
        composableLambda = new i0.c_2(-1725782466, instance, false);
    }
}
