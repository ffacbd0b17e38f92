package app.parking5;

import compose.ComposableLambda;

/**
 * Shared ComposableLambda around actionIcon, which takes IconComposable's default branch.
 */
public abstract class QuaternaryComposableHolder {
    public static final ComposableLambda composable;
    static {
        IconComposable actionIcon = IconComposable.actionIcon;
        composable = new ComposableLambda(-1672125552, actionIcon, false);
    }
}
