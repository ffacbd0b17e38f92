/*
 * Wraps two IconComposable singletons in untracked ComposableLambda instances once, at class load,
 * so callers reuse the same objects.
 */
package app.parking5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconComposableHolder {
    public static final ComposableLambda startComposable;
    public static final ComposableLambda endComposable;
    static {
        IconComposable trailingIcon = IconComposable.trailingIcon;
        // startComposable wraps trailingIcon (kind 1), and endComposable wraps leadingIcon (kind
        // 0).
        startComposable = ComposableLambdaKt.composableLambdaInstance(574169128, false, trailingIcon);
        IconComposable leadingIcon = IconComposable.leadingIcon;
        endComposable = ComposableLambdaKt.composableLambdaInstance(1074010897, false, leadingIcon);
    }
}
