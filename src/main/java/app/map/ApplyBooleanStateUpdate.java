/*
 * Coroutine block that takes a Boolean and stores it in one field of the map view model's state.
 * invoke unboxes the value, create copies it into a new instance, and invokeSuspend writes a state
 * copy in which only that field changes.
 */
package app.map;

public final class ApplyBooleanStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set by create from the Boolean argument. It is read once, in invokeSuspend.
     */
    public boolean flag;

    public final MapViewModel viewModel;

    public ApplyBooleanStateUpdate(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ApplyBooleanStateUpdate applyBooleanStateUpdate = new ApplyBooleanStateUpdate(this.viewModel, continuation);
        applyBooleanStateUpdate.flag = ((Boolean) obj).booleanValue();
        return applyBooleanStateUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unboxing a null or non-Boolean argument throws before create runs.
        boolean value = ((Boolean) obj).booleanValue();
        ApplyBooleanStateUpdate newState = (ApplyBooleanStateUpdate) create(Boolean.valueOf(value), (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // -65537 is ~(1 << 16), so bit 16 alone is clear. Of all the arguments, copy keeps only
        // the seventeenth, flag.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, this.flag, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -65537, -1));
        return r9.C_2.a;
    }
}
