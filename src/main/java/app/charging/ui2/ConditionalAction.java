/*
 * Builds a click action that picks its behaviour from a mode set by the constructor. Mode 0 calls
 * a one-argument handler with the stored location, or with null when the condition is false. Mode
 * 1 runs the main action, or the fallback when the condition is false. Each call returns
 * UnitValue.INSTANCE.
 */
package app.charging.ui2;

import app.lang.FunctionBase;
import app.common.UnitValue;
import app.functions.OneArgFunction;
import app.functions.ZeroArgFunction;
import app.route.LocationRef;

public final class ConditionalAction implements ZeroArgFunction {
    // 0: hands the location to the action when the condition holds; 1: runs the action or the fallback
    public final int mode;
    public final FunctionBase action;
    public final boolean condition;
    /**
     * Holds the LocationRef in mode 0 and the fallback action in mode 1. invoke casts this field
     * and the action field to the type its mode expects.
     */
    public final Object extra;

    public ConditionalAction(OneArgFunction action, boolean condition, LocationRef navigateToRoute) {
        this.mode = 0;
        this.action = action;
        this.condition = condition;
        this.extra = navigateToRoute;
    }

    public ConditionalAction(boolean condition, ZeroArgFunction action, ZeroArgFunction fallback) {
        this.mode = 1;
        this.condition = condition;
        this.action = action;
        this.extra = fallback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // PlaceDetailContent builds this with condition ref != null, so the handler gets
                // null exactly when there is no route.
                LocationRef ref = this.condition ? (LocationRef) this.extra : null;
                ((OneArgFunction) this.action).invoke(ref);
                break;
            default:
                if (this.condition) {
                    ((ZeroArgFunction) this.action).invoke();
                } else {
                    // A null fallback makes a false condition a no-op in mode 1.
                    ZeroArgFunction fallback = (ZeroArgFunction) this.extra;
                    if (fallback != null) {
                        fallback.invoke();
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
