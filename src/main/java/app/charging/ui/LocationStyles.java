package app.charging.ui;

import composables.ComposableLambda;

/**
 * Three shared composable lambdas, one per ComposeSectionLambda variant. Each has a fixed key and
 * is built once at class load.
 */
public abstract class LocationStyles {
    public static final ComposableLambda BoldStyle;
    public static final ComposableLambda ItalicStyle;
    public static final ComposableLambda NormalStyle = new ComposableLambda(-531441210, ComposeSectionLambda.NORMAL, false);

    static {
        BoldStyle = new ComposableLambda(1899979811, ComposeSectionLambda.BOLD, false);
        ItalicStyle = new ComposableLambda(-1435266479, ComposeSectionLambda.ITALIC, false);
    }
}
