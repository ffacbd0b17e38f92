/*
 * Zero-argument action that finishes the held Activity when it is not null and returns Unit.
 */
package app.presentation.injection;

import android.app.Activity;

import app.functions.ZeroArgFunction;

import app.lang.UnitValue;

public final class FinishActivityAction implements ZeroArgFunction {
    public final int id;
    public final Activity state;

    public FinishActivityAction(Activity activity, int i10) {
        this.id = i10;
        this.state = activity;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so id does not change the outcome; a null activity
        // simply yields Unit.
        switch (this.id) {
            case 0:
                Activity activity = this.state;
                if (activity != null) {
                    activity.finish();
                }
                return UnitValue.INSTANCE;
            default:
                Activity activity2 = this.state;
                if (activity2 != null) {
                    activity2.finish();
                }
                return UnitValue.INSTANCE;
        }
    }
}
