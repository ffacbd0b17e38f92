/*
 * Adapts a Compose call that takes a composer and an integer into one of two calls on
 * com.bumptech.glide.d_2. The branch is chosen by kind, and each call receives the stored view
 * model, the activity context, the composer and updateChangedFlags(1). The integer argument is
 * unboxed and then dropped, and both branches return the Unit instance.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;

import app.destinations.ActivityContext;

import r9.UnitValue;

final public
class BranchAction implements TwoArgFunction {
    /**
     * Picks the target: kind 0 calls d_2.a and any other value, negatives included, calls d_2.b.
     */
    public  final int kind;

    final public    AccountDeletionViewModel host;
    public
    final ActivityContext config;

    public
    BranchAction(AccountDeletionViewModel host, ActivityContext config, int src, int kind) {
        this.kind   = kind;
        this.host   = host;
        this.config = config;
    }

    @Override
    public
    Object invoke(Object arg1, Object num) {
        // The first argument must be a Composer or this cast throws ClassCastException. A null
        // second argument throws when unboxed.
        Composer composer = (Composer)arg1;
        ((Integer)num).intValue();

        switch (kind) {
            case 0:
                // Both branches pass RecomposeScopeImplKt.updateChangedFlags(1) as the changed value.
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountDeletionViewModel accountDeletionViewModel = host;
                ActivityContext config = this.config;
                com.bumptech.glide.d_2.a(accountDeletionViewModel, config, composer, i);

                return UnitValue.INSTANCE;

            default:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountDeletionViewModel accountDeletionViewModel_ = host;
                ActivityContext config_ = this.config;
                com.bumptech.glide.d_2.b(accountDeletionViewModel_, config_, composer, i2);

                return UnitValue.INSTANCE;
        }
    }
}
