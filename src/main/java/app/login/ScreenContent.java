/*
 * Composable entry that captures a state holder, seven callbacks and a flags mask. Each invocation
 * forwards them unchanged, in constructor order, to io.sentry.config.a_2.a together with the
 * composer.
 */
package app.login;

import androidx.compose.runtime.Composer;

import r9.C_2;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {

    // Fields
    public final LoginComponentState host;
    public final kotlin.jvm.functions.Function1 onBack;
    public final kotlin.jvm.functions.Function1 onSave;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    /**
     * Changed mask captured at construction and reused on every invocation.
     */
    public final int flags;

    public ScreenContent(
            LoginComponentState host,
            kotlin.jvm.functions.Function1 onBack,
            kotlin.jvm.functions.Function1 onSave,
            kotlin.jvm.functions.Function1 onDelete,
            kotlin.jvm.functions.Function0 onSelect,
            kotlin.jvm.functions.Function1 onRefresh,
            kotlin.jvm.functions.Function0 onOpen,
            kotlin.jvm.functions.Function0 onClose,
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
        // The incoming changed argument is ignored; only the stored flags reach the callee.
        Composer composer2 = (Composer) composer;
        // Bit 0 is forced on before the value passes through a0.b_2.A, so stored flags of 0 arrive
        // as A applied to 1.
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
