/*
 * A two-argument suspend lambda that copies a received User into the view model's account state.
 * invoke binds the User into a fresh instance through create and then runs invokeSuspend on that
 * instance. invokeSuspend replaces host.accountState with a new AccountState that holds the User
 * and the current confirmation-dialog flag. The host is shared by every copy, while value holds
 * the User for one invocation.
 */
package account;

import account.model.User;

import app.coroutines3.ArityContinuationLambda;
import app.functions.TwoArgFunction;
import app.support2.AppUtils2;

import r9.UnitValue;

final public
class HostStateCollector extends ArityContinuationLambda implements TwoArgFunction {

    @Override
    public final
    Object invokeSuspend(Object result) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // A failure carried in result is rethrown before any state changes.
        AppUtils2.throwIfFailure(result);
        // Only create sets value, so on an instance built directly it is still null here.
        User accountState2 = (User)value;

        AccountDeletionViewModel host = this.host;
        AccountState current = host.getAccountState();
        // Carries over the current dialog flag, so a new User never resets
        // showRequestAccountDeletionConfirmationDialog.
        boolean showDialog = current.getShowRequestAccountDeletionConfirmationDialog();
        host.accountState.setValue(new AccountState(accountState2, showDialog));

        return UnitValue.INSTANCE;

    }

    public
    HostStateCollector(AccountDeletionViewModel accountDeletionViewModel, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, completion);

        host = accountDeletionViewModel;
    }

    @Override
    public final
    kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        HostStateCollector collector = new HostStateCollector(host, completion);
        // Each call gets its own instance, so concurrent invocations never share value.
        collector.value = obj;

        return collector;
    }

    @Override
    public final
    Object invoke(Object p1, Object p2) {
        HostStateCollector collector = (HostStateCollector) create((User) p1, (kotlin.coroutines.Continuation) p2);

        kotlin.Unit unit = UnitValue.INSTANCE;
        // Passing Unit as the result means throwIfFailure sees no failure. invoke returns Unit
        // whatever invokeSuspend returns.
        collector.invokeSuspend(unit);

        return unit;
    }

    final public AccountDeletionViewModel host;

    public
    Object value;
}
