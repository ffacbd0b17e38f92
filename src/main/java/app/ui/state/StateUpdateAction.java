/*
 * Two-argument function that calls AppUtils.EmptyStateMessage again with the modifier, ints and
 * state function captured at construction, taking the Composer from its first argument.
 */
package app.ui.state;

import app.functions.TwoArgFunction;

import app.functions.ZeroArgFunction;

import app.compose.ComposerHelper;

import androidx.compose.runtime.Composer;

import app.ui.Modifier;

import app.lang.UnitValue;

import app.util3.AppUtils;

public final class StateUpdateAction implements TwoArgFunction {
    public final int changed;
    public final int defaults;
    public final int listBeforeState;
    public final int type;
    public final ZeroArgFunction state;
    public final Modifier view;

    /**
     * Constructor order differs from field order: i10 goes to type, i11 to listBeforeState, i12 to
     * changed and i13 to defaults.
     */
    public StateUpdateAction(Modifier view, int i10, int i11, ZeroArgFunction state, int i12, int i13) {
        this.view = view;
        this.type = i10;
        this.listBeforeState = i11;
        this.state = state;
        this.changed = i12;
        this.defaults = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument is unboxed and discarded, so it must be a Number. changed | 1 sets
        // the lowest bit before ComposerHelper.updateChangedFlags; for example, 6 becomes 7.
        Modifier view = this.view;
        int i10 = this.type;
        AppUtils.EmptyStateMessage(view, i10, this.listBeforeState, this.state, (Composer) obj, ComposerHelper.updateChangedFlags(this.changed | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
