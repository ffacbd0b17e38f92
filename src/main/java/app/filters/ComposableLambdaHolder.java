/*
 * Holds one composable lambda, built once at class load, whose body is PreviewContent.
 */
package app.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-2142294832, false, PreviewContent.INSTANCE);
}
