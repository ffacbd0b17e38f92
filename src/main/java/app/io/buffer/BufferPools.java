/*
 * Shared pools of 768-int blocks and paged arrays, each with capacity 1000.
 */
package app.io.buffer;

public abstract class BufferPools {
    public static final BufferPool intBlockPool = new BufferPool(1000, 1);
    public static final BufferPool pagedArrayPool = new BufferPool(1000, 0);
}
