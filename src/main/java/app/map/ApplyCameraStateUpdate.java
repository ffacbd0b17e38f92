/*
 * Coroutine block that takes a User, or null, and stores it in the map state together with whether
 * that user has reached the vehicle limit. The state copy is written first. After that,
 * updateState applies a ButtonScreenLambda built from the same user.
 */
package app.map;

import account.model.User;

public final class ApplyCameraStateUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Held as Object. invokeSuspend casts it back to User, and a null value passes the cast.
     */
    public Object user;

    public final MapViewModel viewModel;

    public ApplyCameraStateUpdate(MapViewModel mapViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ApplyCameraStateUpdate applyCameraStateUpdate = new ApplyCameraStateUpdate(this.viewModel, continuation);
        applyCameraStateUpdate.user = obj;
        return applyCameraStateUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ApplyCameraStateUpdate newState = (ApplyCameraStateUpdate) create((User) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        User user = (User) this.user;
        MapViewModel mapViewModel = this.viewModel;
        MapState currentState = mapViewModel.getState();
        // True once the item count has reached the limit
        boolean limitReached = false;
        // A null user skips this block, so limitReached stays false.
        if (user != null) {
            // With a maximum of 3 and 3 vehicles, 3 <= 3 gives true. With 4 vehicles it is also
            // true, and with 2 it is false.
            limitReached = user.getMaxNumberOfVehicles() <= user.getVehicles().size();
        }
        // -67108881 is ~((1 << 26) | (1 << 4)), so bits 4 and 26 are clear. Copy takes the fifth
        // argument, user, and the twenty-seventh, limitReached.
        mapViewModel.setState(MapState.copy(currentState, false, null, false, false, user, false, false, false, false, null, null, null, false, null, null, false, false, null, false, false, null, false, false, null, null, false, limitReached, null, null, false, null, null, false, null, null, false, null, null, false, false, false, null, null, null, null, null, false, false, null, false, false, null, null, null, false, null, null, null, null, null, null, false, false, null, -67108881, -1));
        // This runs after setState, so the second update sees the user already stored.
        this.viewModel.updateState(new ButtonScreenLambda(user, 0));
        return r9.C_2.a;
    }
}
