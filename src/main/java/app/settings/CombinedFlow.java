/*
 * Flow whose collect combines the wrapped flows through CombineSupport.combine, choosing the array
 * factory and transform by variant. It returns the coroutine-suspended marker or Unit.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import app.flow.internal.CombineSupport;
import app.runtime.UnitValue;
import app.dispatch4.DispatchLambda;

public final class CombinedFlow implements Flow {
    public final int variant;
    public final Flow[] $flows;

    public CombinedFlow(Flow[] flows, int variant) {
        this.variant = variant;
        this.$flows = flows;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Only variant 0 is checked; every other variant takes the default branch.
        switch (this.variant) {
            case 0:
                // SwitchedThunk variant 2 supplies a Boolean array sized to the flow count, and
                // ValueSelectLambda gets selector 0.
                Object first = CombineSupport.combine(new SwitchedThunk(2, this.$flows), new ValueSelectLambda(3, null, 0), collector, continuation, this.$flows);
                return first == SuspendState.COROUTINE_SUSPENDED ? first : UnitValue.INSTANCE;
            default:
                Object second = CombineSupport.combine(new DispatchLambda(2, this.$flows), new ValueSelectLambda(3, null, 1), collector, continuation, this.$flows);
                return second == SuspendState.COROUTINE_SUSPENDED ? second : UnitValue.INSTANCE;
        }
    }
}
