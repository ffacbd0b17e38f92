/*
 * Zero-argument callback that finishes the held activity when invoked. Every index, 0 through 7
 * and any other value, takes a branch with identical behaviour, so the index never changes the
 * outcome.
 */
package app.feedback;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A class used for cached methods.
 */
public final class FinishActivityCallback implements Function0 {
    /**
     * May be null. invoke then finishes nothing and still returns Unit.
     */
    public final androidx.activity.ComponentActivity activity;
    public final int index;

    /**
     * handle is stored as index, which only chooses among branches that all behave the same way.
     */
    public FinishActivityCallback(androidx.activity.ComponentActivity activity, int handle) {
        this.activity = activity;
        this.index = handle;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                Activity activity = this.activity;
                // The null check lets a callback built without an activity be invoked without
                // throwing.
                if (activity != null) {
                    activity.finish();
                }

                return Unit.INSTANCE;
            case 1:
                Activity activity1 = this.activity;
                if (activity1 != null) {
                    activity1.finish();
                }

                return Unit.INSTANCE;
            case 2:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.finish();
                }

                return Unit.INSTANCE;
            case 3:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }

                return Unit.INSTANCE;
            case 4:
                Activity activity4 = this.activity;
                if (activity4 != null) {
                    activity4.finish();
                }

                return Unit.INSTANCE;
            case 5:
                Activity activity5 = this.activity;
                if (activity5 != null) {
                    activity5.finish();
                }

                return Unit.INSTANCE;
            case 6:
                Activity activity6 = this.activity;
                if (activity6 != null) {
                    activity6.finish();
                }

                return Unit.INSTANCE;
            case 7:
                Activity activity7 = this.activity;
                if (activity7 != null) {
                    activity7.finish();
                }

                return Unit.INSTANCE;
            // Any index not in 0 to 7, negatives included, lands here and also finishes the
            // activity if one is held.
            default:
                Activity activity8 = this.activity;
                if (activity8 != null) {
                    activity8.finish();
                }

                return Unit.INSTANCE;
        }
    }
}
