/*
 * Flow that collects by handing its flows to CombineSupport.combine with an array factory and a
 * MergedFlow$recipientFlow$2 transform bound to the owning FilterPreferences. The variant picks
 * which pair is used.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import app.coroutines.intrinsics.SuspendState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import app.flow.internal.CombineSupport;
import app.runtime.UnitValue;

public final class MergedFlow implements Flow {
    public final int variant;
    public final Flow[] $flows;
    public final FilterPreferences this$0;

    public MergedFlow(Flow[] flows, FilterPreferences filterPreferences, int variant) {
        this.variant = variant;
        this.$flows = flows;
        this.this$0 = filterPreferences;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Variant 0 pairs a Boolean-array factory with transform selector 0. Any other
                // variant uses an Object-array factory and selector 1, and each array is sized to
                // the number of flows.
                Object first = CombineSupport.combine(new SwitchedThunk(0, this.$flows), new MergedFlow$recipientFlow$2(null, this.this$0, 0), collector, continuation, this.$flows);
                return first == SuspendState.COROUTINE_SUSPENDED ? first : UnitValue.INSTANCE;
            default:
                Object second = CombineSupport.combine(new SwitchedThunk(1, this.$flows), new MergedFlow$recipientFlow$2(null, this.this$0, 1), collector, continuation, this.$flows);
                return second == SuspendState.COROUTINE_SUSPENDED ? second : UnitValue.INSTANCE;
        }
    }
}
