/*
 * Coroutine block whose only work is to call the view model's loadChargingLocations with null and
 * false.
 */
package app.map;

public final class ShowDefaultDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    public ShowDefaultDialogJob(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowDefaultDialogJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Returns invokeSuspend's result directly instead of a separately held Unit value. Both
        // paths end with the same value.
        return ((ShowDefaultDialogJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(r9.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Nothing here catches an exception from this call, so it propagates to whoever invoked
        // the block.
        this.viewModel.loadChargingLocations(null, false);
        return r9.C_2.a;
    }
}
