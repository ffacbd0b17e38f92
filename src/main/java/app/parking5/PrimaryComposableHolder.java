package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared ComposableLambda around ParkingComposables.animatedText, created once at class load.
 */
public abstract class PrimaryComposableHolder {
    public static final ComposableLambda composable;

    static {
        composable = ComposableLambdaKt.composableLambdaInstance(1769406251, false, ParkingComposables.animatedText);
    }
}
