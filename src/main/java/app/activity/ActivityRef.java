package app.activity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

/** The base of the app's activities, which inject themselves once their context is available. */
public abstract class ActivityRef extends FragmentActivity {
    /** Registers an injector (addOnContextAvailableListener). */
    public final void p(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }
}
