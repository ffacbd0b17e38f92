/*
 * Wraps the shared IconComposable.actionIcon, which draws through the default branch, in one
 * untracked ComposableLambda created at class load.
 */
package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class QuaternaryComposableHolder {
    public static final ComposableLambda composable;
    static {
        IconComposable actionIcon = IconComposable.actionIcon;
        composable = ComposableLambdaKt.composableLambdaInstance(-1672125552, false, actionIcon);
    }
}
