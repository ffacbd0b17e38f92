/*
 * Renders one of three product-switch composables, chosen by the stored variant: the screen, its
 * content or its dialog. Each branch casts the first argument to the Composer and unboxes the
 * integer second argument without using it. It then forwards the held activity context, repository
 * and view model.
 */
package app.connect;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import app.destinations.ActivityContext;
import d8.f_2;
import screens.CoroutineHelpers;
import app.functions.TwoArgFunction;
import core.UnitValue;

public final class ActionHandler implements TwoArgFunction {
    public final int variant;
    public final ActivityContext activityContext;
    public final f_2 repository;
    public final ProductSwitchViewModel viewModel;

    /**
     * The fourth int argument is not stored; only i2 decides which composable is rendered.
     */
    public ActionHandler(ActivityContext activityContext, f_2 repository, ProductSwitchViewModel productSwitchViewModel, int i, int i2) {
        this.variant = i2;
        this.activityContext = activityContext;
        this.repository = repository;
        this.viewModel = productSwitchViewModel;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed flags are rebuilt from the constant 1 rather than taken from obj2,
                // so the caller's value has no effect on the call.
                int changed = ComposerHelper.changedFlags(1);
                CoroutineHelpers.productSwitchScreen(this.activityContext, this.repository, this.viewModel, composer, changed);
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposerHelper.changedFlags(1);
                CoroutineHelpers.productSwitchContent(this.activityContext, this.repository, this.viewModel, composer2, changed2);
                return UnitValue.INSTANCE;
            // Any variant other than 0 or 1, negatives included, renders the dialog.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = ComposerHelper.changedFlags(1);
                CoroutineHelpers.productSwitchDialog(this.activityContext, this.repository, this.viewModel, composer3, changed3);
                return UnitValue.INSTANCE;
        }
    }
}
