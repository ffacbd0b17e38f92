package i6;

import kotlin.ResultKt;

/**
 * Shortened static helpers; here kotlin.Result's (the other members of this name are not
 * written yet).
 */
public final class b_2 {
    private b_2() {
    }

    /** Rethrows the failure held by a boxed result value; a success passes. */
    public static void u(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Boxes a throwable as a failed result value. */
    public static Object g(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
