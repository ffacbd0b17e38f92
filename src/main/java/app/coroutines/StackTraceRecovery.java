/*
 * A single static initializer sets recoveryDepth to 0 and builds a stack trace element from the
 * first frame of a new exception. It then works out two class names, each from a reflective
 * canonical-name lookup with a fixed library class name as the alternative. Both names stay in
 * local variables of the initializer.
 */
package app.coroutines;

/** Resolves the class names used to recognize coroutine frames when recovering stack traces. */
public abstract class StackTraceRecovery {
    public static final int recoveryDepth;

    static {
        recoveryDepth = 0;
        // The exception is never thrown; it exists only so its first stack frame supplies a file
        // name and line number.
        Throwable exc = new Exception();
        String simpleName = a.a_2.class.getSimpleName();
        StackTraceElement stackTraceElement = exc.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object baseContinuationName;
        try {
            baseContinuationName = x9.a_2.class.getCanonicalName();
        } catch (Throwable th) {
            baseContinuationName = i6.b_2.g(th);
        }
        // When r9.n_2.a returns non-null for the lookup outcome, the fixed BaseContinuationImpl
        // name is used instead of the looked-up value.
        String baseContinuationClass = (String) (r9.n_2.a(baseContinuationName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseContinuationName);
        Object recoveryName;
        try {
            recoveryName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th2) {
            recoveryName = i6.b_2.g(th2);
        }
        // Same choice as above, with the StackTraceRecoveryKt name as the fixed alternative.
        String recoveryClass = (String) (r9.n_2.a(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
