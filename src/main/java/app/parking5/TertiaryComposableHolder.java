/*
 * Builds a single ComposableLambda from ParkingComposables.textButton when the class initialises,
 * with a fixed integer key and tracking turned off. Later reads of composable return that same
 * object.
 */
package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared ComposableLambda around ParkingComposables.textButton, created once at class load.
 */
public abstract class TertiaryComposableHolder {
    public static final ComposableLambda composable;
    static {
        ParkingComposables rowContent = ParkingComposables.textButton;
        composable = ComposableLambdaKt.composableLambdaInstance(1183596328, false, rowContent);
    }
}
