package app.support2;

import kotlin.ResultKt;

/**
 * Static helpers that these callers share; here Kotlin's result check (the other members of this
 * name are not written yet).
 */
public final class AppUtils2 {
    private AppUtils2() {
    }

    /** Rethrows the failure held by a boxed result value; a success passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
