package app.map;

import android.content.Context;
import android.content.Intent;

import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity;

/**
 * Resets the map state and then opens FakeRemindersActivity from the given context.
 */
public final class OpenRemindersScreen extends x9.i_2 implements F9.e_2 {

    public final MapViewModel viewModel;

    public final Context context;

    public OpenRemindersScreen(MapViewModel mapViewModel, Context context, v9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.context = context;
    }

    @Override
    public final v9.d_2 create(Object obj, v9.d_2 continuation) {
        return new OpenRemindersScreen(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OpenRemindersScreen newState = (OpenRemindersScreen) create((R9.B_2) obj, (v9.d_2) continuation);
        r9.C_2 unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w9.a_2 suspended = w9.a_2.COROUTINE_SUSPENDED;
        i6.b_2.u(result);
        // State is cleared before the activity starts, so the map is already reset when the
        // reminders screen appears.
        this.viewModel.clearMapState();
        // No intent flags are added. context must be able to start an activity as it is.
        this.context.startActivity(new Intent(this.context, (Class<?>) FakeRemindersActivity.class));
        return r9.C_2.a;
    }
}
