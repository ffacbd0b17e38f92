package app.filters;

import compose.ComposableLambda;

public abstract class ComposableLambdaCache {
    /**
     * One shared composable wrapping TextButtonContent, created once at class load.
     */
    public static final ComposableLambda composable = new ComposableLambda(-135098395, TextButtonContent.INSTANCE, false);
}
