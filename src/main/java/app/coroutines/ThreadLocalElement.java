/*
 * Acts as a one-element coroutine context whose key is a ProductDTOSerializer built around the
 * ThreadLocal, so key matching follows that class's equals. updateThreadContext installs the held
 * value and returns the previous one, which a caller can later put back through setValue. fold,
 * get, minusKey and plus follow the single-element rules.
 */
package app.coroutines;

/** Context element that puts a value into a ThreadLocal while a coroutine runs. */
public final class ThreadLocalElement implements kotlin.coroutines.CoroutineContext.Element {
    public final x2.u_2 context;
    public final ThreadLocal threadLocal;
    public final ProductDTOSerializer key;

    public ThreadLocalElement(x2.u_2 value, ThreadLocal threadLocal) {
        this.context = value;
        this.threadLocal = threadLocal;
        this.key = new ProductDTOSerializer(threadLocal);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // A single element folds by applying the operation once, to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key otherKey) {
        // Only a key equal to this element's key finds it; any other key gives null.
        if (this.key.equals(otherKey)) {
            return this;
        }
        return null;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key otherKey) {
        // Removing this element's key leaves EmptyCoroutineContext. Any other key leaves this element as it is.
        return this.key.equals(otherKey) ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext other) {
        // Uses the standard element plus, in which elements of other replace ones with the same
        // key.
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, other);
    }

    public final void setValue(Object obj) {
        this.threadLocal.set(obj);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.context + ", threadLocal = " + this.threadLocal + ")";
    }

    public final Object updateThreadContext(kotlin.coroutines.CoroutineContext coroutineContext) {
        ThreadLocal threadLocal = this.threadLocal;
        // Example: the thread-local holds A and this element holds B. After the call the
        // thread-local holds B, and A is returned.
        Object obj = threadLocal.get();
        threadLocal.set(this.context);
        return obj;
    }
}
