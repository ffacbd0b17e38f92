/*
 * Two-argument Compose callback that renders one of many screens or slots, with the branch chosen
 * by an integer type fixed at construction. invoke casts its first argument to Composer and never
 * reads the second. It then switches on type, casts the stored target and argument to the types
 * that branch needs, and calls one rendering function with them, the composer and a flags value
 * from ComposerHelper.updateFlags. There are thirty branches, cases 0 to 28 plus the default, and
 * every one returns UnitValue.INSTANCE. Whoever creates an instance must pair each type with a
 * target and argument of exactly the classes its branch casts to, or invoke throws
 * ClassCastException when it runs.
 */
package app.navigation;

import app.account.AccountState;
import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import androidx.compose.runtime.internal.ComposableLambda;
import app.destinations.ActivityContext;
import app.destinations.result.ResultListener;
import app.feedback.FeedbackViewModel;
import app.filters.ChargingMapViewModel;
import app.fuel.ui.ComposeScreens;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.geo.MapProvider;
import app.helpers.AppUtils;
import app.items.ListItemData;
import app.lang.UnitValue;
import app.map.style.MapFiltersViewModel;
import app.mapfilter.MapFilterViewModel;
import app.mapfilters.MapFiltersFuelingLocationBrandsViewModel;
import app.material.ItemSlot;
import app.material.RowData;
import app.material.RowSlot;
import app.onboarding.OnboardingViewModel;
import app.parking4.ParkingTransaction;
import app.phonenumber.PhoneNumberViewModel;
import app.productdetail.ProductDetailViewModel;
import app.products.ProductsViewModel;
import app.screens.MapFilterScreen;
import app.screens.SessionDetailScreen;
import app.sessiondetail.SessionDetailViewModel;
import app.screens.SettingsScreens;
import app.screens2.DetailScreens;
import app.session.SessionController;
import app.settings.SettingsViewModel;
import app.sheets.SheetScreens;
import app.sheetstate.SheetController;
import app.support.SupportScreens;
import app.support3.SupportViewModel;
import app.transactions.TransactionDetailViewModel;
import app.ui2.ResultScreens;
import app.ui3.MapStyleScreens;
import app.ui3.SlotLayouts;
import app.ui5.PhoneScreens;
import app.util.AppHelpers;
import app.vehicles.VehiclesViewModel;
import app.vehicles.ui.VehicleScreens;

public final class DispatchFunction implements TwoArgFunction {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 28, including negatives, falls
     * to the settings-screen default.
     */
    public final int type;
    /**
     * First payload, cast per branch: depending on type it is a destination, view model, parking
     * transaction, slot, ActivityContext, session or sheet controller, or composable lambda.
     */
    public final Object target;
    /**
     * Second payload, also cast per branch; in many branches it is the ActivityContext navigator
     * passed next to a view model, in others a callback, data item or view model.
     */
    public final Object argument;

    /**
     * The first int parameter is never stored; i2 alone becomes type, and obj and obj2 are kept as
     * given in target and argument.
     */
    public DispatchFunction(int i, int i2, Object obj, Object obj2) {
        this.type = i2;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * obj must be a Composer or the cast throws; obj2 is never read, so any value, including null,
     * is accepted for it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        Composer context = (Composer) obj;
        // Each branch recomputes flags on every call rather than caching them, because they are
        // passed fresh into each rendering call.
        switch (type) {
            // Cases 0 and 1 behave identically: both cast target to Deferred and call its content
            // with the argument as ActivityContext, so either type value gives the same result.
            case 0:
                {
                    // Most branches pass updateFlags(1); only case 24 (55) and case 28 (49) use
                    // other inputs, so a new branch should copy the value used by the call it
                    // mirrors.
                    int flags = ComposerHelper.updateFlags(1);
                    ((Deferred) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((Deferred) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Cases 2 through 7 differ only in the destination class target is cast to (start,
            // browse, confirm, detail, edit, overview); in each, argument is the ActivityContext.
            case 2:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((StartDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((BrowseDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((ConfirmDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((DetailDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((EditDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ((OverviewDestination) this.target).content((ActivityContext) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 8 needs a ParkingTransaction target and a OneArgFunction argument, while case
            // 18 uses the same target type with a ZeroArgFunction instead.
            case 8:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ComposeScreens.transactionItem((ParkingTransaction) this.target, (OneArgFunction) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 9 pairs a FeedbackViewModel target with a ZeroArgFunction argument.
            case 9:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    AppUtils.feedbackScreen((FeedbackViewModel) this.target, (ZeroArgFunction) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 10 needs a ResultListener target and a MapProvider argument.
            case 10:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ResultScreens.resultScreen((ResultListener) this.target, (MapProvider) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // In cases 11 to 14, 22 and 26, target is the ActivityContext and argument the view
            // model, the reverse of the order used by cases 19 to 21, 23, 25 and the default.
            case 11:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    AppHelpers.onboardingScreen((ActivityContext) this.target, (OnboardingViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    PhoneScreens.phoneNumberScreen((ActivityContext) this.target, (PhoneNumberViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 13:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    com.bumptech.glide.c_2.g((ActivityContext) this.target, (ProductsViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    VehicleScreens.vehiclesScreen((ActivityContext) this.target, (VehiclesViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Cases 15 and 16 call render on the slot object stored in target instead of a static
            // screen function, taking the data item (ListItemData or RowData) from argument.
            case 15:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ListItemData item = (ListItemData) this.argument;
                    ((ItemSlot) this.target).render(item, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    RowData row = (RowData) this.argument;
                    ((RowSlot) this.target).render(row, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 17 needs a SessionController target and an AccountState argument.
            case 17:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    AppUtils.accountScreen((SessionController) this.target, (AccountState) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    AppUtils.transactionDetails((ParkingTransaction) this.target, (ZeroArgFunction) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // From here, cases 19, 20, 21, 23 and 25 keep the view model in target and the
            // ActivityContext navigator in argument; swapping them at construction fails the
            // casts.
            case 19:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    SessionDetailScreen.sessionDetailScreen((SessionDetailViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 20:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    SupportScreens.supportScreen((SupportViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    SupportScreens.chargingMapScreen((ChargingMapViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    DetailScreens.fuelingBrandsScreen((ActivityContext) this.target, (MapFiltersFuelingLocationBrandsViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    MapFilterScreen.mapFilterScreen((MapFilterViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 24 passes both stored ComposableLambda values to twoSlotLayout, with flags from
            // updateFlags(55) rather than 1.
            case 24:
                {
                    int flags = ComposerHelper.updateFlags(55);
                    SlotLayouts.twoSlotLayout((ComposableLambda) this.target, (ComposableLambda) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 25:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    MapStyleScreens.mapStyleScreen((MapFiltersViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
            case 26:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    DetailScreens.productDetailScreen((ActivityContext) this.target, (ProductDetailViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 27 pairs a ParkingTransaction target with a TransactionDetailViewModel argument
            // for the transaction sheet.
            case 27:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    SheetScreens.transactionSheet((ParkingTransaction) this.target, (TransactionDetailViewModel) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // Case 28 is the second branch with a non-default flags input, updateFlags(49), and
            // needs a SheetController target with a ZeroArgFunction argument.
            case 28:
                {
                    int flags = ComposerHelper.updateFlags(49);
                    SheetScreens.sheetContent((SheetController) this.target, (ZeroArgFunction) this.argument, context, flags);
                    return UnitValue.INSTANCE;
                }
            // The default serves type 29 and any unexpected type; a wrong type surfaces only as a
            // ClassCastException when target and argument are not a SettingsViewModel and
            // ActivityContext.
            default:
                {
                    int flags = ComposerHelper.updateFlags(1);
                    ActivityContext navigator = (ActivityContext) this.argument;
                    SettingsScreens.settingsScreen((SettingsViewModel) this.target, navigator, context, flags);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
