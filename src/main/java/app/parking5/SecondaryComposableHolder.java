package app.parking5;

import compose.ComposableLambda;

/**
 * Shared ComposableLambda around ParkingComposables.SegmentedControlContent, created once at class
 * load.
 */
public abstract class SecondaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        composable = new ComposableLambda(1122024007, ParkingComposables.SegmentedControlContent, false);
    }
}
