package r9;

import kotlin.Result;

/** kotlin.Result's static helpers under their shortened names. */
public final class n_2 {
    private n_2() {
    }

    /** The failure held by a boxed result value, or null when the value is a success. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
