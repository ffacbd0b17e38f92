package app.feedback;

/**
 * The holder of the cache.
 */
public abstract class FeedbackCacheHolder {
    /**
     * Created once when the class loads; it wraps the shared FeedbackRouteContent.
     */
    public static final i0.c_2 cachedLambda = new i0.c_2(-1730106021, FeedbackRouteContent.INSTANCE, false);
}
