/*
 * A no-argument callback whose action on the stored view model depends on the kind chosen at
 * construction. Kinds 0, 1, 4 and 5 all call refresh. Kind 2 hands the view-model scope, the IO
 * dispatcher and a new ParkingFilters bound to the owner to E_2.z. Kind 3 logs the forgot-password
 * view event with the owner's email. Kind 6 and any other value replace the state with a
 * ScreenState.copy that uses identical arguments. Each branch returns Unit.
 */
package app.flow;

import R9.E_2;

import androidx.lifecycle.ViewModelKt;

import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui3.AnalyticsLogger;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ActionLambda implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 5 falls to the same state update as 6.
     */
    public final int kind;
    public final FuelingLocationPriceDTOCompanion owner;

    public ActionLambda(FuelingLocationPriceDTOCompanion owner, int i){
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(){
        Unit unit = Unit.INSTANCE;
        FuelingLocationPriceDTOCompanion owner = this.owner;
        switch (kind){
            case 0:
                owner.refresh();
                return unit;
            case 1:
                owner.refresh();
                return unit;
            case 2:
                owner.getClass();
                CoroutineScope scope = ViewModelKt.getViewModelScope(owner);
                CoroutineDispatcher context = Dispatchers.getDefault();
                E_2.z(scope, Dispatchers.getIO(), null, new ParkingFilters(owner, null), 2);
                return unit;
            case 3:
                AnalyticsEvent event = AnalyticsEvent.FORGOT_PASSWORD_VIEW;
                AnalyticsLogger.logEvent(owner.email, event);
                return unit;
            case 4:
                owner.refresh();
                return unit;
            case 5:
                owner.refresh();
                return unit;
            case 6:
                owner.setState(ScreenState.copy(owner.getState(), false, null, false, false, false, 47));
                return unit;
            default:
                owner.setState(ScreenState.copy(owner.getState(), false, null, false, false, false, 47));
                return unit;
        }
    }
}
