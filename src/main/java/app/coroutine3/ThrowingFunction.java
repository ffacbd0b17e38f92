package app.coroutine3;

import kotlin.coroutines.Continuation;

/**
 * Step that always fails with the error it was built with.
 */
public final class ThrowingFunction implements Step {
    public final Throwable error;

    public ThrowingFunction(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object run(Object object, Continuation continuation) {
        // Rethrows the stored error unwrapped, including checked exceptions; run never returns
        // normally.
        throw ThrowingFunction.<RuntimeException>sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
