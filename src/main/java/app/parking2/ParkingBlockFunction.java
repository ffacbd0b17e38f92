/*
 * Two-argument Compose callback with two modes, fixed by which constructor is used. The
 * constructor taking a TransactionViewModelState sets type 0, and invoke then renders
 * ComposeScreens.transactionScreen from the stored state, screen state and callbacks. The
 * constructor taking a boolean and a String sets type 1, and invoke renders
 * ParkingActionPlaceholder.actionBar instead. Both modes share the fields: subject and
 * composeDialogState are typed as Object and cast back to the right class per mode.
 */
package app.parking2;

import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import app.compose.state.ComposeState;
import app.fuel.ui.ComposeScreens;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;
import app.lang.UnitValue;
import app.parkingui.ParkingActionPlaceholder;
import app.ui.state.ScreenState;

public final class ParkingBlockFunction implements TwoArgFunction {
    public final int type;
    /**
     * Holds a TransactionViewModelState in mode 0 and a String in mode 1.
     */
    public final Object subject;
    /**
     * Holds a ScreenState in mode 0 and a ComposeState in mode 1, despite the field name.
     */
    public final Object composeDialogState;
    public final OneArgFunction callback;
    public final OneArgFunction action;
    public final ZeroArgFunction toContinueChecking;
    public final boolean enabled;
    public final ZeroArgFunction openLicensePlateOptions;

    /**
     * The trailing int i is not stored; this constructor always sets type 1 and stores the
     * ComposeState in composeDialogState.
     */
    public ParkingBlockFunction(boolean z, String str, OneArgFunction oneArgFunction, ZeroArgFunction zeroArgFunction, ZeroArgFunction zeroArgFunction2, OneArgFunction oneArgFunction2, ComposeState viewModel, int i) {
        this.type = 1;
        this.enabled = z;
        this.subject = str;
        this.callback = oneArgFunction;
        this.toContinueChecking = zeroArgFunction;
        this.openLicensePlateOptions = zeroArgFunction2;
        this.action = oneArgFunction2;
        this.composeDialogState = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object t2) {
        switch (this.type) {
            case 0:
                {
                    Composer v1 = (Composer) obj;
                    ((Integer) t2).getClass();
                    // Mode 0 derives flags from updateFlags(65), mode 1 from updateFlags(1).
                    int v = ComposerHelper.updateFlags(65);
                    ScreenState screenState = (ScreenState) this.composeDialogState;
                    boolean z = this.enabled;
                    ZeroArgFunction zeroArgFunction = this.openLicensePlateOptions;
                    ComposeScreens.transactionScreen((TransactionViewModelState) this.subject, screenState, this.callback, this.action, this.toContinueChecking, z, zeroArgFunction, v1, v);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    Composer v12 = (Composer) obj;
                    ((Integer) t2).getClass();
                    int v2 = ComposerHelper.updateFlags(1);
                    OneArgFunction oneArgFunction = this.action;
                    ComposeState composeState = (ComposeState) this.composeDialogState;
                    // The argument order differs from mode 0: here action comes after
                    // openLicensePlateOptions, while in transactionScreen it precedes
                    // toContinueChecking.
                    ParkingActionPlaceholder.actionBar(this.enabled, (String) this.subject, this.callback, this.toContinueChecking, this.openLicensePlateOptions, oneArgFunction, composeState, v12, v2);
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * This constructor fixes type 0; its trailing int is ignored.
     */
    public ParkingBlockFunction(TransactionViewModelState types, ScreenState composeDialogState, OneArgFunction callback, OneArgFunction action, ZeroArgFunction toContinueChecking, boolean z, ZeroArgFunction openLicensePlateOptions, int i) {
        this.type = 0;
        this.subject = types;
        this.composeDialogState = composeDialogState;
        this.callback = callback;
        this.action = action;
        this.toContinueChecking = toContinueChecking;
        this.enabled = z;
        this.openLicensePlateOptions = openLicensePlateOptions;
    }
}
