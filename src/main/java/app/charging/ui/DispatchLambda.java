/*
 * Renders one composable screen chosen by kind, acting as the two-argument content lambda that
 * Compose calls with a Composer and a changed-flags integer. target and content are stored untyped
 * and cast on each call to the types that kind's branch expects. The creator must pair each kind
 * with matching objects, or the cast throws ClassCastException. Most branches call render on a
 * destination object with content as its ScreenContent, while kinds 0 and 1 call static helpers
 * instead. Every branch returns UnitValue.INSTANCE.
 */
package app.charging.ui;

import app.charging.ui3.AppHelpers;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.location.SaveableLocation;
import app.navigation.ActiveParkingTimeIntervalDestination;
import app.navigation.AuthScreenDestination;
import app.navigation.ForgotPasswordHomeDestination;
import app.navigation.ForgotPasswordPartnerDestination;
import app.navigation.FeedbackSubjectsDestination;
import app.navigation.InboxItemDetailsDestination;
import app.navigation.MiscDestination;
import app.navigation.ParkingStopTimeDestination;
import app.navigation.ProductScreenDestination;
import app.navigation.SimpleDestination;
import app.navigation.SupportScreenDestination;
import app.navigation.TransactionScreenDestination;
import app.presentation.injection.SaveLocationViewModel;
import common.UnitValue;
import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import screen.state.ScreenContent;

public final class DispatchLambda implements TwoArgFunction {
    /**
     * Receiver of the call: a destination for kinds 2 and above, a OneArgFunction for kind 0, and
     * a SaveLocationViewModel for kind 1.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; 29 and any value not listed, including negatives, fall to the
     * default branch.
     */
    public final int kind;
    /**
     * Second argument of the call: ScreenContent for kinds 2 and above, a OneArgFunction for kind
     * 0, and a SaveableLocation for kind 1.
     */
    public final Object content;

    /**
     * The first int parameter is neither stored nor read; only i2 becomes kind.
     */
    public DispatchLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.content = obj2;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Casting the first argument throws ClassCastException if anything but a Composer is
        // passed.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming changed value was unboxed and ignored, so a null or non-Number second
        // argument throws; each branch instead builds its own flags with updateChangedFlags.
        switch (i) {
            case 0:
                // Kind 0 is the only branch that passes 7 to updateChangedFlags; all others pass
                // 1.
                int iUpdateChangedFlags = ComposerHelper.updateChangedFlags(7);
                // Both stored objects go to NavigateToLocationScreen as OneArgFunction values,
                // target first and content second.
                AppHelpers.NavigateToLocationScreen((OneArgFunction) this.target, (OneArgFunction) this.content, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = ComposerHelper.updateChangedFlags(1);
                // Calls showSaveLocationScreen with target as the SaveLocationViewModel and
                // content as the SaveableLocation.
                app.util4.AppHelpers.showSaveLocationScreen((SaveLocationViewModel) this.target, (SaveableLocation) this.content, composer, iUpdateChangedFlags2);
                return UnitValue.INSTANCE;
            // Kinds 2, 4, 17 and 23 all render an AuthScreenDestination with identical bodies.
            case 2:
                // Flags are computed anew on each call rather than stored, so repeated invocations
                // pass the same value every time.
                int iUpdateChangedFlags3 = ComposerHelper.updateChangedFlags(1);
                ((AuthScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags3);
                return UnitValue.INSTANCE;
            // Only kind 3 casts target to ActiveParkingTimeIntervalDestination.
            case 3:
                int iUpdateChangedFlags4 = ComposerHelper.updateChangedFlags(1);
                ((ActiveParkingTimeIntervalDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags4);
                return UnitValue.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = ComposerHelper.updateChangedFlags(1);
                ((AuthScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags5);
                return UnitValue.INSTANCE;
            // Kinds 5, 6, 18 and 24 share the SupportScreenDestination body.
            case 5:
                int iUpdateChangedFlags6 = ComposerHelper.updateChangedFlags(1);
                ((SupportScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags6);
                return UnitValue.INSTANCE;
            case 6:
                int iUpdateChangedFlags7 = ComposerHelper.updateChangedFlags(1);
                ((SupportScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags7);
                return UnitValue.INSTANCE;
            // Kinds 7, 9, 19 and 26 render a TransactionScreenDestination.
            case 7:
                int iUpdateChangedFlags8 = ComposerHelper.updateChangedFlags(1);
                ((TransactionScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags8);
                return UnitValue.INSTANCE;
            // Kinds 8, 10, 20 and 27 render a ProductScreenDestination.
            case 8:
                int iUpdateChangedFlags9 = ComposerHelper.updateChangedFlags(1);
                ((ProductScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags9);
                return UnitValue.INSTANCE;
            case 9:
                int iUpdateChangedFlags10 = ComposerHelper.updateChangedFlags(1);
                ((TransactionScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags10);
                return UnitValue.INSTANCE;
            case 10:
                int iUpdateChangedFlags11 = ComposerHelper.updateChangedFlags(1);
                ((ProductScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags11);
                return UnitValue.INSTANCE;
            // Kinds 11, 12 and 13 each cast to a destination type used by no other kind:
            // FeedbackSubjectsDestination, ForgotPasswordHomeDestination and
            // ForgotPasswordPartnerDestination.
            case 11:
                int iUpdateChangedFlags12 = ComposerHelper.updateChangedFlags(1);
                ((FeedbackSubjectsDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags12);
                return UnitValue.INSTANCE;
            case 12:
                int iUpdateChangedFlags13 = ComposerHelper.updateChangedFlags(1);
                ((ForgotPasswordHomeDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags13);
                return UnitValue.INSTANCE;
            case 13:
                int iUpdateChangedFlags14 = ComposerHelper.updateChangedFlags(1);
                ((ForgotPasswordPartnerDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags14);
                return UnitValue.INSTANCE;
            // SimpleDestination is shared by kinds 14, 21, 28 and the default branch.
            case 14:
                int iUpdateChangedFlags15 = ComposerHelper.updateChangedFlags(1);
                ((SimpleDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags15);
                return UnitValue.INSTANCE;
            // InboxItemDetailsDestination is reached only through kind 15.
            case 15:
                int iUpdateChangedFlags16 = ComposerHelper.updateChangedFlags(1);
                ((InboxItemDetailsDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags16);
                return UnitValue.INSTANCE;
            // Kinds 16 and 22 render a MiscDestination.
            case 16:
                int iUpdateChangedFlags17 = ComposerHelper.updateChangedFlags(1);
                ((MiscDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags17);
                return UnitValue.INSTANCE;
            case 17:
                int iUpdateChangedFlags18 = ComposerHelper.updateChangedFlags(1);
                ((AuthScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags18);
                return UnitValue.INSTANCE;
            case 18:
                int iUpdateChangedFlags19 = ComposerHelper.updateChangedFlags(1);
                ((SupportScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags19);
                return UnitValue.INSTANCE;
            case 19:
                int iUpdateChangedFlags20 = ComposerHelper.updateChangedFlags(1);
                ((TransactionScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags20);
                return UnitValue.INSTANCE;
            case 20:
                int iUpdateChangedFlags21 = ComposerHelper.updateChangedFlags(1);
                ((ProductScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags21);
                return UnitValue.INSTANCE;
            case 21:
                int iUpdateChangedFlags22 = ComposerHelper.updateChangedFlags(1);
                ((SimpleDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags22);
                return UnitValue.INSTANCE;
            case 22:
                int iUpdateChangedFlags23 = ComposerHelper.updateChangedFlags(1);
                ((MiscDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags23);
                return UnitValue.INSTANCE;
            case 23:
                int iUpdateChangedFlags24 = ComposerHelper.updateChangedFlags(1);
                ((AuthScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags24);
                return UnitValue.INSTANCE;
            case 24:
                int iUpdateChangedFlags25 = ComposerHelper.updateChangedFlags(1);
                ((SupportScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags25);
                return UnitValue.INSTANCE;
            // ParkingStopTimeDestination is reached only through kind 25.
            case 25:
                int iUpdateChangedFlags26 = ComposerHelper.updateChangedFlags(1);
                ((ParkingStopTimeDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags26);
                return UnitValue.INSTANCE;
            case 26:
                int iUpdateChangedFlags27 = ComposerHelper.updateChangedFlags(1);
                ((TransactionScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags27);
                return UnitValue.INSTANCE;
            case 27:
                int iUpdateChangedFlags28 = ComposerHelper.updateChangedFlags(1);
                ((ProductScreenDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags28);
                return UnitValue.INSTANCE;
            case 28:
                int iUpdateChangedFlags29 = ComposerHelper.updateChangedFlags(1);
                ((SimpleDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags29);
                return UnitValue.INSTANCE;
            // Catches kind 29 and every value not listed, including negatives, and treats target
            // as a SimpleDestination. A mismatched target type surfaces here as
            // ClassCastException.
            default:
                int iUpdateChangedFlags30 = ComposerHelper.updateChangedFlags(1);
                ((SimpleDestination) this.target).render((ScreenContent) this.content, composer, iUpdateChangedFlags30);
                return UnitValue.INSTANCE;
        }
    }
}
