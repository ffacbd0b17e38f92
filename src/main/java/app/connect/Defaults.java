/*
 * Holds one composable lambda, created at class load under a fixed key, that wraps
 * ContentTextLambda's content.
 */
package app.connect;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Defaults {
    public static final ComposableLambda defaultSpec = ComposableLambdaKt.composableLambdaInstance(734522130, false, ContentTextLambda.INSTANCE.getContent());
}
