package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared ComposableLambda around ParkingComposables.animatedIcon, created once at class
 * load.
 */
public abstract class SecondaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(1122024007, false, ParkingComposables.animatedIcon);
    }
}
