package coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of {@link ContextElement}.
 */
public final class EmptyContextKey implements CoroutineContext.Key {
}
