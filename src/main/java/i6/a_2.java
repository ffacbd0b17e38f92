package i6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Shortened static helpers; here Kotlin's (the other members of this name are not written yet).
 */
public final class a_2 {
    private a_2() {
    }

    /** lazy(mode, initializer) */
    public static <T> Lazy<T> v(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A context element plus a context, as CoroutineContext.Element does it. */
    public static CoroutineContext z(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }
}
