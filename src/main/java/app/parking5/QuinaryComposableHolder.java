/*
 * Holds one ComposableLambda built when the class initialises. The false argument turns tracking
 * off, and the fixed integer key gives the lambda a stable group key, so every read of composable
 * returns the same object.
 */
package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared ComposableLambda around ParkingComposables.iconButton, created once at class load.
 */
public abstract class QuinaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        ParkingComposables rowContent = ParkingComposables.iconButton;
        composable = ComposableLambdaKt.composableLambdaInstance(1188954210, false, rowContent);
    }
}
