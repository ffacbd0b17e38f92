/*
 * Holds one composable lambda, built once at class load from TextButtonContent.INSTANCE, which
 * case 0 of ActionButtons reuses.
 */
package app.login;

public abstract class ComposeConstants {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultLambda;

    static {
        TextButtonContent instance = TextButtonContent.INSTANCE;
        defaultLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1232826377, false, instance);
    }
}
