package app.parking5;

import compose.ComposableLambda;

/**
 * startComposable draws trailingIcon (kind 1) and endComposable draws leadingIcon (kind 0).
 */
public abstract class IconComposableHolder {
    public static final ComposableLambda startComposable;
    public static final ComposableLambda endComposable;
    static {
        IconComposable trailingIcon = IconComposable.trailingIcon;
        startComposable = new ComposableLambda(574169128, trailingIcon, false);
        IconComposable leadingIcon = IconComposable.leadingIcon;
        endComposable = new ComposableLambda(1074010897, leadingIcon, false);
    }
}
