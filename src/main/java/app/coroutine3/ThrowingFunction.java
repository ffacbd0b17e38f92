package app.coroutine3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that always fails with the error it was built with (kotlinx.coroutines'
 * ThrowingCollector, whose emit the lowered form calls run).
 */
public final class ThrowingFunction implements FlowCollector {
    public final Throwable error;

    public ThrowingFunction(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Rethrows the stored error unwrapped, including checked exceptions; emit never returns
        // normally.
        throw ThrowingFunction.<RuntimeException>sneakyThrow(this.error);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
