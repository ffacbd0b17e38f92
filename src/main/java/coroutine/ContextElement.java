/*
 * A coroutine context element with no fields of its own, identified by one shared EmptyContextKey.
 * Lookup, key removal and combination are delegated to the standard Element default
 * implementations, so it acts as a one-element context.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An empty context element that keeps no state.
 */
public final class ContextElement implements CoroutineContext.Element {
    /**
     * The key is static, so every ContextElement reports the same key. A context holds at most one
     * of them, and adding another replaces the first.
     */
    public static final EmptyContextKey key = new EmptyContextKey();
    public ContextElement() { super(); }

    @Override
    public Object fold(Object initial, Function2 operation) {
        // A single element folds in one step: the operation runs once, with the initial value and
        // this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
