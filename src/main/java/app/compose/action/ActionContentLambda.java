/*
 * Replays one ComposeScreens.PermissionToggle call: invoke casts its first argument to Composer,
 * ignores the second, and forwards the stored enabled, onClick, visible, selected and shape values
 * with a mask built by b_2.A.
 */
package app.compose.action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import a0.b_2;
import androidx.compose.runtime.Composer;

import app.fuel.ui.ComposeScreens;

import r9.C_2;

public final class ActionContentLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean visible;
    public final boolean selected;
    public final Function0 shape;
    public final int flags;

    public ActionContentLambda(boolean enabled, Function1 onClick, boolean visible, boolean selected, Function0 shape, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.visible = visible;
        this.selected = selected;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;

        // flags gets its lowest bit set first, so a stored 0 enters b_2.A as 1. The local copies
        // of selected and shape pass the same values on.
        int i = b_2.A(flags | 1);
        boolean orZero = selected;
        Function0 leadingIcon = shape;

        ComposeScreens.PermissionToggle(
                this.enabled,
                this.onClick,
                visible,
                orZero,
                leadingIcon,
                composer,
                i);

        return C_2.a;
    }
}
