package app.settings;

import app.coroutines.base.Resumable;
import app.coroutines.intrinsics.SuspendState;
import app.flow.ValueCollector;
import app.flow.ValueStream;
import app.flow.internal.CombineSupport;
import app.runtime.UnitValue;

public final class MergedFlow implements ValueStream {
    public final int variant;
    public final ValueStream[] $flows;
    public final FilterPreferences this$0;

    public MergedFlow(ValueStream[] flows, FilterPreferences filterPreferences, int variant) {
        this.variant = variant;
        this.$flows = flows;
        this.this$0 = filterPreferences;
    }

    @Override
    public final Object collect(ValueCollector collector, Resumable continuation) {
        switch (this.variant) {
            case 0:
                Object first = CombineSupport.combine(new SwitchedThunk(0, this.$flows), new MergedFlow$recipientFlow$2(null, this.this$0, 0), collector, continuation, this.$flows);
                return first == SuspendState.COROUTINE_SUSPENDED ? first : UnitValue.INSTANCE;
            default:
                Object second = CombineSupport.combine(new SwitchedThunk(1, this.$flows), new MergedFlow$recipientFlow$2(null, this.this$0, 1), collector, continuation, this.$flows);
                return second == SuspendState.COROUTINE_SUSPENDED ? second : UnitValue.INSTANCE;
        }
    }
}
