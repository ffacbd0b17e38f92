package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's view-model helpers under their shortened names. */
public final class Z_2 {
    private Z_2() {
    }

    /** The view model's own coroutine scope, cancelled when it is cleared. */
    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
