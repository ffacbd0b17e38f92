// The factory of an owner's view models, as hiltViewModel takes it, under the name that lowered
// screens reach it by.
package app.factories;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactories {
    public static ViewModelProvider.Factory create(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }

    private ViewModelFactories() {
    }
}
