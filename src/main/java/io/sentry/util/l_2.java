package io.sentry.util;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the SavedStateHandle of an activity's component (a shortened SavedStateHandleHolder): the
 * activity hands its creation extras to b while v() says none are held, and clears them on destroy.
 */
public final class l_2 {
    public CreationExtras b;
    private SavedStateHandle handle;

    public l_2(CreationExtras extras) {
        this.b = extras;
    }

    /** True while the holder has neither a handle nor extras to make one from. */
    public boolean v() {
        return handle == null && b == null;
    }

    public SavedStateHandle savedStateHandle() {
        if (handle == null) {
            if (b == null) {
                throw new IllegalStateException("The activity's creation extras are not available yet");
            }
            handle = SavedStateHandleSupport.createSavedStateHandle(b);
            b = null;
        }
        return handle;
    }
}
