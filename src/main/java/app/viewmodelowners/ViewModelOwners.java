// The view model store owner of the composition, under the name that lowered screens reach it by.
package app.viewmodelowners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class ViewModelOwners {
    /** LocalViewModelStoreOwner.current: the provided owner, else the view tree's; null without one. */
    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    private ViewModelOwners() {
    }
}
