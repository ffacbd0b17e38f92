/*
 * Suspend lambda run for each collected AchievementsResult, which writes that result into the
 * owning view model's state. create builds a fresh instance that holds the collected value in
 * latestState. invoke creates one and runs its invokeSuspend at once. invokeSuspend passes the
 * resumed value to throwIfFailure and then stores the result atomically through copy$default.
 */
package app.parking2;

import app.coroutines3.ArityContinuationLambda;
import app.coroutines.intrinsics.SuspendState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.licenseplate.AchievementsResult;
import app.support2.AppUtils2;
import kotlin.coroutines.Continuation;

public final class ParkingSummaryCollector extends ArityContinuationLambda implements TwoArgFunction {
    /**
     * Set only by create, so an instance made directly by the constructor holds null until it is
     * created for a value.
     */
    public Object latestState;
    public final TransactionViewModel owner;

    public ParkingSummaryCollector(TransactionViewModel owner, Continuation continuation) {
        // The arity of 2 matches invoke's value-plus-continuation parameters.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParkingSummaryCollector collector = new ParkingSummaryCollector(this.owner, continuation);
        collector.latestState = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParkingSummaryCollector collector = (ParkingSummaryCollector) create((AchievementsResult) obj, (Continuation) obj2);
        kotlin.Unit unit = UnitValue.INSTANCE;
        // invokeSuspend here returns without suspending, so its result is dropped and Unit is
        // returned directly.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspendState = SuspendState.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        AchievementsResult seal = (AchievementsResult) this.latestState;
        MutableStateFlow v1 = this.owner.state;
        // Retry until the updated state wins the compare-and-set.
        while (true) {
            // Rebuilding from the value just read means a concurrent state change survives; only
            // the first copy position receives the collected result.
            Object value = v1.getValue();
            if (v1.compareAndSet(value, TransactionViewModelState.copy$default((TransactionViewModelState) value, seal, null, null, null, null, false, false, 254))) {
                return UnitValue.INSTANCE;
            }
        }
    }
}
