package app.login;

import androidx.compose.runtime.Composer;

import r9.C_2;

/**
 * Passes the captured screen arguments back into the screen composable. The Object parameters are
 * cast here, and the incoming changed argument is not used.
 */
public final class ScreenContent implements F9.e_2 {

    // Fields
    public final LoginComponentState host;
    public final F9.c_2 onBack;
    public final F9.c_2 onSave;
    public final F9.c_2 onDelete;
    public final F9.a_2 onSelect;
    public final F9.c_2 onRefresh;
    public final F9.a_2 onOpen;
    public final F9.a_2 onClose;
    public final int flags;

    public ScreenContent(
            LoginComponentState host,
            F9.c_2 onBack,
            F9.c_2 onSave,
            F9.c_2 onDelete,
            F9.a_2 onSelect,
            F9.c_2 onRefresh,
            F9.a_2 onOpen,
            F9.a_2 onClose,
            int flags) {
        this.host = host;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is ORed into the captured flags before they are passed on as the changed mask.
        int $changed = a0.b_2.A(this.flags | 1);
        io.sentry.config.a_2.a(
                host,
                onBack,
                onSave,
                onDelete,
                onSelect,
                onRefresh,
                this.onOpen,
                this.onClose,
                composer2,
                $changed);
        return C_2.a;
    }
}
