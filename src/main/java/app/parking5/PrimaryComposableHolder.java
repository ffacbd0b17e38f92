package app.parking5;

import compose.ComposableLambda;

/**
 * Shared ComposableLambda around ParkingComposables.RowContent, created once at class load.
 */
public abstract class PrimaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        composable = new ComposableLambda(1769406251, ParkingComposables.RowContent, false);
    }
}
