/*
 * Holds one composable lambda that wraps PreviewContent. It is created once, when the class loads,
 * under a fixed key and with tracking turned off.
 */
package app.parking.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda COMPOSABLE_LAMBDA = ComposableLambdaKt.composableLambdaInstance(711964600, false, PreviewContent.INSTANCE);
}
