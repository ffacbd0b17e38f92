/*
 * Holds three ComposableLambda singletons, each wrapping a ComposeSectionLambda entry under a
 * fixed key with tracking off, all created once at class initialization.
 */
package app.charging.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LocationStyles {
    public static final ComposableLambda BoldStyle;
    public static final ComposableLambda ItalicStyle;
    public static final ComposableLambda NormalStyle = ComposableLambdaKt.composableLambdaInstance(-531441210, false, ComposeSectionLambda.NORMAL);

    static {
        // Set in the static block after NormalStyle's initializer, as Java runs both in textual
        // order.
        BoldStyle = ComposableLambdaKt.composableLambdaInstance(1899979811, false, ComposeSectionLambda.BOLD);
        ItalicStyle = ComposableLambdaKt.composableLambdaInstance(-1435266479, false, ComposeSectionLambda.ITALIC);
    }
}
