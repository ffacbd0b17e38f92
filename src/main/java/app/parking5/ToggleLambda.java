/*
 * Stores two lists and a boolean and, when invoked with a Composer, passes them to one of two list
 * composables chosen by kind: CoroutineHelpers.ListsContent for kind 0, and d_2.i for any other
 * kind.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import app.functions.TwoArgFunction;
import com.bumptech.glide.d_2;
import helpers.CoroutineHelpers;
import base.UnitValue;

import java.util.List;

public final class ToggleLambda implements TwoArgFunction {
    // Selects which list composable is rendered.
    public final int kind;
    public final List items;
    public final List selected;
    public final boolean multiSelect;

    public ToggleLambda(List items, List selected, boolean multiSelect, int unused, int kind) {
        this.kind = kind;
        this.items = items;
        this.selected = selected;
        this.multiSelect = multiSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedBits;
        Composer $composer = (Composer) p0;
        switch (kind) {
            case 0:
                // Both branches build their flags from the constant 1 and pass the same three
                // values in the same order; only the callee differs.
                changedBits = ComposerHelper.updateChangedFlags(1);
                CoroutineHelpers.ListsContent(items, selected, multiSelect, $composer, changedBits);
                return UnitValue.INSTANCE;
            default:
                changedBits = ComposerHelper.updateChangedFlags(1);
                d_2.i(items, selected, multiSelect, $composer, changedBits);
                return UnitValue.INSTANCE;
        }
    }
}
