/*
 * Runs one ProductSwitchViewModel action per call, chosen by the stored variant: clear the error,
 * dismiss the dialog, log the product-view analytics event, select fueling or select charging.
 * Variant 3 either dismisses the dialog or starts a SyncRepository coroutine on the IO dispatcher.
 * Every call returns the Unit instance, so the object can stand in for a Kotlin () -> Unit lambda.
 */
package app.connect;

import coroutines.CoroutineBuildersKt;
import coroutines.IoDispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.IoDispatcher;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import app.ui3.AnalyticsLogger;
import analytics.AnalyticsEvent;
import app.functions.ZeroArgFunction;
import core.UnitValue;

public final class ActionDispatcher implements ZeroArgFunction {
    /**
     * Selects the branch in invoke; any value outside 0 to 6, negatives included, falls to the
     * default branch and selects charging.
     */
    public final int variant;
    public final ProductSwitchViewModel viewModel;

    public ActionDispatcher(ProductSwitchViewModel productSwitchViewModel, int i) {
        this.variant = i;
        this.viewModel = productSwitchViewModel;
    }

    @Override // app.functions.ZeroArgFunction
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        ProductSwitchViewModel productSwitchViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
            case 1:
                productSwitchViewModel.showError(null);
                break;
            case 2:
                productSwitchViewModel.dismissDialog();
                break;
            case 3:
                // Variant 3 acts as a confirm step: once the success message is showing it only
                // closes the dialog. Otherwise it launches the sync in viewModelScope, so that
                // work is cancelled when the view model is cleared.
                if (productSwitchViewModel.getUiState().getShowSuccessMessage()) {
                    productSwitchViewModel.dismissDialog();
                } else {
                    CoroutineScope scope = ViewModelKt.getViewModelScope(productSwitchViewModel);
                    CoroutineDispatcher coroutineContextHolder = IoDispatchers.defaultDispatcher;
                    CoroutineBuildersKt.launch(scope, IoDispatcher.instance, null, new SyncRepository(productSwitchViewModel, null), 2);
                }
                break;
            case 4:
                AnalyticsLogger.log(productSwitchViewModel.getAnalyticsEventManager(), AnalyticsEvent.CONNECT_PRODUCT_VIEW);
                break;
            case 5:
                productSwitchViewModel.dismissDialog();
                break;
            case 6:
                productSwitchViewModel.selectProduct(ConnectProductType.FUELING);
                break;
            default:
                productSwitchViewModel.selectProduct(ConnectProductType.CHARGING);
                break;
        }
        return unitValue;
    }
}
