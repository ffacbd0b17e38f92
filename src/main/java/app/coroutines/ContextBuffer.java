package app.coroutines;

public final class ContextBuffer {
    public final v9.j context;
    public final ThreadLocalElement[] elements;
    public int size;
    public final Object[] values;

    /**
     * Both arrays get capacity i, and size starts at 0.
     */
    public ContextBuffer(int i, v9.j context) {
        this.context = context;
        this.values = new Object[i];
        this.elements = new ThreadLocalElement[i];
    }
}
