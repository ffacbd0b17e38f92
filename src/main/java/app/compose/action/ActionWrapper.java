/*
 * Runs a stored Function0 and returns a fixed result chosen by kind: kinds 8 and 9 return
 * Boolean.TRUE, and every other kind returns C_2.a. The value produced by the wrapped action is
 * discarded in every branch.
 */
package app.compose.action;

import kotlin.jvm.functions.Function0;

import r9.C_2;

public final class ActionWrapper implements Function0 {
    public final int kind;
    /**
     * Must be non-null for every kind except 1, 13 and 23, because those are the only branches
     * that check for null before calling invoke.
     */
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Apart from kinds 1, 13, 23, 8 and 9, each listed kind behaves exactly like the
        // fallthrough at the end, so reordering the plain branches changes nothing.
        if (kind == 5) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 4) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 3) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 10) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 14) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 16) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 17) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 18) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 21) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 15) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 19) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 20) {
            action.invoke();
            return C_2.a;
        }
        // Kinds 1, 13 and 23 tolerate a null action: with null they return C_2.a without calling
        // anything.
        if (kind == 1) {
            if (action != null) action.invoke();
            return C_2.a;
        }
        if (kind == 13) {
            if (action != null) action.invoke();
            return C_2.a;
        }
        if (kind == 23) {
            if (action != null) action.invoke();
            return C_2.a;
        }
        if (kind == 6) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 2) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 27) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 25) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 7) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 11) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 12) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 26) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 24) {
            action.invoke();
            return C_2.a;
        }
        if (kind == 22) {
            action.invoke();
            return C_2.a;
        }
        // Kinds 8 and 9 return Boolean.TRUE instead of C_2.a, so callers using these kinds get a
        // boolean result.
        if (kind == 8) {
            action.invoke();
            return Boolean.TRUE;
        }
        if (kind == 9) {
            action.invoke();
            return Boolean.TRUE;
        }
        // Any kind not listed, such as 0 or 99, invokes the action and returns C_2.a.
        action.invoke();
        return C_2.a;
    }
}
