/*
 * Coroutine body that launches a ReminderLoadCoroutine for its view model inside that view model's
 * scope and then finishes. invoke makes a fresh instance through create, runs its invokeSuspend
 * once with Unit and returns Unit. The body never suspends, so it completes on its first step
 * while the launched load runs as a separate job.
 */
package app.reminders;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.Continuation;
import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;
import coroutines.CoroutineBuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.UnitValue;

public final class ReminderInitCoroutine extends ArityContinuationLambda implements TwoArgFunction {

    public final ReminderWarningHandler viewModel;

    public ReminderInitCoroutine(final ReminderWarningHandler owner, final Continuation completion) {
        super(2, completion);
        this.viewModel = owner;
    }

    @Override
    public final Continuation create(Object value, final Continuation completion) {
        // The first argument is dropped; each new instance keeps only the view model and the given
        // completion.
        return new ReminderInitCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        final Continuation continuationCreate = create((CoroutineScope)object, (Continuation)object2);
        ReminderInitCoroutine reminderInitCoroutine = (ReminderInitCoroutine)continuationCreate;
        kotlin.Unit unitValue2 = UnitValue.INSTANCE;
        // Whatever invokeSuspend returns is discarded.
        reminderInitCoroutine.invokeSuspend(unitValue2);
        return unitValue2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(result);
        final ReminderWarningHandler h = this.viewModel;
        ReminderWarningHandler reminderWarningHandler = h;
        // Starts loading in the view model's own scope
        CoroutineScope coroutineScope2 = ViewModelKt.getViewModelScope(reminderWarningHandler);
        final ReminderLoadCoroutine dependencyWakeup = new ReminderLoadCoroutine(h, null);
        // launch returns without waiting, and a job in viewModelScope is cancelled when the view
        // model is cleared.
        CoroutineBuildersKt.launch(coroutineScope2, null, null, dependencyWakeup, 3);
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        return unitValue;
    }
}
