package app.support2;

import kotlin.ResultKt;

/**
 * Static helpers that these callers share; Kotlin's result check and the activities'
 * view-model factory.
 */
public final class AppUtils2 {
    private AppUtils2() {
    }

    /** The activity's view-model factory: its component's view models, the others from delegate. */
    public static androidx.lifecycle.ViewModelProvider.Factory createViewModelFactory(androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        return app.di.ComponentViewModelFactory.of(activity, delegate);
    }

    /** Rethrows the failure held by a boxed result value; a success passes. */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
