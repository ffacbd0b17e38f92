/*
 * Coroutine block that clears the map selection through the view model and then opens
 * FakeRemindersActivity from the given context. The scope passed to invoke is ignored, and create
 * carries the view model and context into a new instance.
 */
package app.map;

import android.content.Context;
import android.content.Intent;

import nl.qualadex.one.presentation.tutorial.parking.FakeRemindersActivity;

public final class OpenRemindersScreen extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MapViewModel viewModel;

    /**
     * Used both as the intent's package context and to start the activity.
     */
    public final Context context;

    public OpenRemindersScreen(MapViewModel mapViewModel, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = mapViewModel;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new OpenRemindersScreen(this.viewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        OpenRemindersScreen newState = (OpenRemindersScreen) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = r9.C_2.a;
        newState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        i6.b_2.u(result);
        // Runs before startActivity, so if clearSelection throws, the activity is not opened.
        this.viewModel.clearSelection();
        // The intent sets no new-task flag, which Android needs when starting from a non-Activity
        // context, so context is expected to be an Activity.
        this.context.startActivity(new Intent(this.context, (Class<?>) FakeRemindersActivity.class));
        return r9.C_2.a;
    }
}
