/*
 * Pairs a coroutine context with two parallel arrays of the same capacity, one for
 * ThreadLocalElement entries and one for values, plus a fill count in size.
 */
package app.coroutines;

public final class ContextBuffer {
    public final kotlin.coroutines.CoroutineContext context;
    public final ThreadLocalElement[] elements;
    public int size;
    public final Object[] values;

    public ContextBuffer(int i, kotlin.coroutines.CoroutineContext context) {
        this.context = context;
        this.values = new Object[i];
        this.elements = new ThreadLocalElement[i];
    }
}
