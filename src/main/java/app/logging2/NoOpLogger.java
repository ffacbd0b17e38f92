package app.logging2;

/** Logger that ignores every message and returns itself for every tag. */
public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger NOOP = new NoOpLogger();
    @Override public void log(String message) {}
    /**
     * Owner and tag are ignored, so tagging never allocates a new logger.
     */
    @Override public Logger2 withTag(Object owner, String moreTag) { return NOOP; }
}
