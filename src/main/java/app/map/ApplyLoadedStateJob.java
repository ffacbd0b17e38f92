/*
 * Coroutine block that marks a car wash as selected in the map state. It wraps the details and two
 * flags in a SelectedCarwashLocation and writes that, together with a few related fields, in one
 * state copy. The scope passed to invoke is ignored. create hands all four captured values to the
 * new instance.
 */
package app.map;

import app.carwash.CarwashLocationDetails;

public final class ApplyLoadedStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    /**
     * Passed as the second SelectedCarwashLocation argument. secondFlag follows it as the third.
     */
    public final boolean firstFlag;

    public final boolean secondFlag;

    public final CarwashLocationDetails carwashDetails;

    /**
     * The constructor takes the details before the flags, and create keeps that order.
     */
    public ApplyLoadedStateJob(MapViewModel mapViewModel, CarwashLocationDetails carwashLocationDetails, boolean firstFlag, boolean secondFlag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.carwashDetails = carwashLocationDetails;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ApplyLoadedStateJob(this.viewModel, this.carwashDetails, this.firstFlag, this.secondFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplyLoadedStateJob newState = (ApplyLoadedStateJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // The first mask, 1878786047, is 0x6FFBFFFF, which is clear at bits 18, 28 and 31. Copy
        // takes true for the nineteenth argument, null for the twenty-ninth (the slot the other
        // classes here fill with the ZalriVan selection), and the new SelectedCarwashLocation for
        // the thirty-second. The second mask, -65541, is ~((1 << 16) | (1 << 2)), so the
        // thirty-fifth and forty-ninth arguments, both null, are taken as well.
        this.viewModel.setState(MapState.copy(this.viewModel.getState(), false, null, false, false, null, false, false, false, false, null, null, null, false, null, null, false, false, null, true, false, null, false, false, null, null, false, false, null, null, false, null, new SelectedCarwashLocation(this.carwashDetails, this.firstFlag, this.secondFlag), false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, 1878786047, -65541));
        return r9.C_2.a;
    }
}
