/*
 * Composable content lambda that shows one of two location views for a view model and a callback.
 * Kind 0 calls LocationDetailRoute, and any other kind calls LocationStatusBanner. Both receive
 * the composer and flags from updateChangedFlags(1).
 */
package app.charging.ui;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.util3.AppUtils;
import common.UnitValue;
import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;

public final class SaveLambda implements TwoArgFunction {
    public final int kind;
    public final OneArgFunction callback;
    public final SavedLocationsViewModel viewModel;

    /**
     * The third int parameter is neither stored nor read.
     */
    public SaveLambda(SavedLocationsViewModel savedLocationsViewModel, OneArgFunction oneArgFunction, int i, int i2) {
        this.kind = i2;
        this.viewModel = savedLocationsViewModel;
        this.callback = oneArgFunction;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value from Compose was unboxed, so a null or non-Number second argument
        // throws, but its value is otherwise unused.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerHelper.updateChangedFlags(1);
                AppUtils.LocationDetailRoute(this.viewModel, this.callback, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            default:
                int iUpdateChangedFlags2 = ComposerHelper.updateChangedFlags(1);
                AppUtils.LocationStatusBanner(this.viewModel, this.callback, composer, iUpdateChangedFlags2);
                return UnitValue.INSTANCE;
        }
    }
}
