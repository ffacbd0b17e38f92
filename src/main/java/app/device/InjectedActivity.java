package app.device;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.activity.ActivityRef;

import app.componentmanager.ActivityComponentHolder;

import app.presentation.injection.InjectionCallback;

import nl.qualadex.one.presentation.MainActivity;

/**
 * Activity: InjectedActivity
 * Purpose:  Base activity that provides its component through a lazily created component holder.
 */

public abstract class InjectedActivity extends ActivityRef implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * This field is volatile so that the unlocked first check in ensureComponent sees a fully
     * built holder from another thread.
     */
    public volatile ActivityComponentHolder componentHolder;
    public final Object lock = new Object();
    public boolean injected = false;
    public io.sentry.util.l_2 sentryScope;

    public InjectedActivity() {
        // The cast makes any subclass other than MainActivity fail with ClassCastException during
        // construction.
        this.p(new InjectionCallback((MainActivity) this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return ensureComponent().component();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i6.b_2.j(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup runs only when the application implements GeneratedComponentManager; otherwise sentryScope stays
        // null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            sentryScope = ensureComponent().getDelegateHelper();
            if (sentryScope.v()) {
                /** Hand the view model creation extras to the holder. */
                sentryScope.b = (CreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Name:    OnDestroy
     * Purpose: Clears the creation extras held by the holder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // sentryScope is null when onCreate skipped setup, so this check guards the clear.
        if (sentryScope != null) {
            sentryScope.b = null;
        }
    }

    /**
     * Name:    EnsureComponent
     * Purpose: Creates the component holder once, using double-checked locking.
     * <p>
     * Returns: The component holder of this activity
     */
    public final ActivityComponentHolder ensureComponent() {
        if (componentHolder == null) {
            final Object monitor = lock;
            synchronized (monitor) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder(this);
                }
            }
        }

        return componentHolder;
    }
}
