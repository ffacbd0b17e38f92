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

    /** The activity's view-model factory: its component's view models, the others from delegate. */
    public static androidx.lifecycle.ViewModelProvider.Factory j(androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return app.di.ComponentViewModelFactory.of(activity, delegate);
    }

    /** Boxes a throwable as a failed result value. */
    public static Object g(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
