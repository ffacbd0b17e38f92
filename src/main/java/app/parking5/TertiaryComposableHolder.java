package app.parking5;

import compose.ComposableLambda;

/**
 * Shared ComposableLambda around ParkingComposables.TrailingContent, created once at class load.
 */
public abstract class TertiaryComposableHolder {
    public static final ComposableLambda composable;
    static {
        ParkingComposables rowContent = ParkingComposables.TrailingContent;
        composable = new ComposableLambda(1183596328, rowContent, false);
    }
}
