/*
 * Lazily caches the value of a ProviderSource using double-checked locking. of wraps a source, and
 * get calls the source until a value is stored, then returns that value and releases the source.
 */
package di.scoped;

/**
 * Provider that obtains its value from the wrapped source once and then returns the cached value.
 */
final public
class ScopedProvider implements javax.inject.Provider {
    /**
     * Sentinel that separates a value not yet computed from a null result, so a null result is
     * cached as well.
     */
    public static final Object UNINITIALIZED = new Object();

    public static
    javax.inject.Provider of(ProviderSource source) {
        if ((Object) source instanceof ScopedProvider) {
            return source;
        }
        ScopedProvider sp = new ScopedProvider();
        // A provider made with the no-argument constructor starts with instance null rather than
        // the sentinel. Its get returns null without calling any source.
        sp.instance = UNINITIALIZED;
        sp.factory = source;
        return sp;
    }

    public volatile ProviderSource factory;
    public volatile Object instance;

    public
    ScopedProvider() { }

    @Override
    public
    Object get() {
        // The first read takes no lock. Because the field is volatile, a value stored by another
        // thread is visible here.
        Object res = instance;
        if (res == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock so that only one of several threads finding the sentinel
                // calls the source.
                res = instance;
                if (res == UNINITIALIZED) {
                    res = factory.get();

                    // The lock is reentrant, so if factory.get re-entered get on this thread, the
                    // inner call may already have stored a value. An identical result is accepted
                    // and a different one throws.
                    Object prevInstance = instance;
                    if (prevInstance != UNINITIALIZED && prevInstance != res) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " +
                                                        prevInstance + " & " + res +
                                                        ". This is likely due to a circular dependency.");
                    }

                    instance = res;

                    /* The source is not needed any more once the value is cached. */
                    factory = null;
                }
            }
        }
        return res;
    }
}
