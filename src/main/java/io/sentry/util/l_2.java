package io.sentry.util;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.sync.CountDownSignal;

/**
 * Holds the SavedStateHandle of an activity's component (a shortened SavedStateHandleHolder): the
 * activity hands its creation extras to b while v() says none are held, and clears them on destroy.
 * Made with a kind (8, the session recorder's synchronous pixel copier), it is a lock instead: b is
 * a count-down signal that F() waits on and E() releases.
 */
public final class l_2 {
    public Object b;
    private SavedStateHandle handle;

    public l_2(CreationExtras extras) {
        this.b = extras;
    }

    public l_2(boolean flag, int kind) {
        this.b = new CountDownSignal(0);
    }

    public void E() {
        ((CountDownSignal) b).countDown();
    }

    public void F() {
        try {
            ((CountDownSignal) b).await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
            handle = SavedStateHandleSupport.createSavedStateHandle((CreationExtras) b);
            b = null;
        }
        return handle;
    }
}
