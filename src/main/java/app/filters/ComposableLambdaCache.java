/*
 * Holds one shared composable lambda instance, built once at class load, around the text-button
 * content.
 */
package app.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-135098395, false, app.ui.TextButtonContentKt.getTextButtonContent());
}
