package app.parking.ui;

public abstract class ComposableCache {
    /**
     * Created once at class load and reused, wrapping the single PreviewContent instance.
     */
    public static final i0.c_2 COMPOSABLE_LAMBDA = new i0.c_2(711964600, PreviewContent.INSTANCE, false);
}
