/*
 * Coroutine block that takes a Boolean and writes it into a single field of the map view model's
 * state. Each call to invoke gets a fresh instance from create, which unboxes the value into flag.
 * invokeSuspend then replaces the state with a copy that differs only in that field.
 */
package app.map;

public final class ApplyBooleanFlagUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Value to write. Only create sets it, from the Boolean handed to invoke.
     */
    public boolean flag;

    public final MapViewModel viewModel;

    public ApplyBooleanFlagUpdate(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ApplyBooleanFlagUpdate applyBooleanFlagUpdate = new ApplyBooleanFlagUpdate(this.viewModel, continuation);
        applyBooleanFlagUpdate.flag = ((Boolean) obj).booleanValue();
        return applyBooleanFlagUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a Boolean fails here with ClassCastException, before any
        // state changes.
        boolean value = ((Boolean) obj).booleanValue();
        ApplyBooleanFlagUpdate newState = (ApplyBooleanFlagUpdate) create(Boolean.valueOf(value), (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // -32769 is ~(1 << 15), so only bit 15 is clear. Copy therefore takes only its sixteenth
        // argument, flag, and keeps every other field of the current state.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, this.flag, false, null, false, false, null, false, false, null, null, false, false, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -32769, -1));
        return r9.C_2.a;
    }
}
