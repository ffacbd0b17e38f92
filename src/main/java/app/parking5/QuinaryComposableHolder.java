package app.parking5;

import compose.ComposableLambda;

/**
 * Shared ComposableLambda around ParkingComposables.ExtraRowContent, created once at class load.
 */
public abstract class QuinaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        ParkingComposables rowContent = ParkingComposables.ExtraRowContent;
        composable = new ComposableLambda(1188954210, rowContent, false);
    }
}
