package app.filters;

import compose.ComposableLambda;

public abstract class ComposableLambdaHolder {
    /**
     * One shared composable wrapping PreviewContent, created once at class load.
     */
    public static final ComposableLambda composable = new ComposableLambda(-2142294832, PreviewContent.INSTANCE, false);
}
