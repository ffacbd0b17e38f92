package app.login;

/**
 * Its one field is built at class load and reused by every caller. ActionButtons case 0 passes it
 * as its content.
 */
public abstract class ComposeConstants {
    public static final i0.c_2 defaultLambda;

    static {
        TextButtonContent instance = TextButtonContent.INSTANCE;
        defaultLambda = new i0.c_2(-1232826377, instance, false);
    }
}
