/*
 * Keeps the arguments of d_2.g along with two flag words and, when invoked with a Composer, calls
 * it again with those values.
 */
package app.parking5;

import androidx.compose.runtime.Composer;
import runtime.ComposerHelper;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import com.bumptech.glide.d_2;
import base.UnitValue;

import java.time.ZonedDateTime;
import java.util.List;

public final class ZonedDateTimeLambda implements TwoArgFunction {
    public final ZonedDateTime dateTime;
    public final List items;
    public final List options;
    public final boolean isOpen;
    public final OneArgFunction onSelect;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;
    public final int changedFlags;

    public ZonedDateTimeLambda(
            ZonedDateTime dateTime,
            List items,
            List options,
            boolean isOpen,
            OneArgFunction onSelect,
            boolean enabled,
            boolean visible,
            int changed,
            int changedFlags) {
        this.dateTime = dateTime;
        this.items = items;
        this.options = options;
        this.isOpen = isOpen;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Sets the lowest bit of the stored changed value before conversion; for example, changed
        // = 6 gives 7, and 7 stays 7.
        int changedBits = ComposerHelper.updateChangedFlags(changed | 1);
        ZonedDateTime dateTime1 = dateTime;
        // The local names do not match their contents: changedFlags1 holds visible and changed1
        // holds the changedFlags field. The call passes visible right after enabled and
        // changedFlags last.
        boolean changedFlags1 = visible;
        int changed1 = changedFlags;
        d_2.g(dateTime1, items, options, isOpen, onSelect, enabled, changedFlags1, $composer, changedBits, changed1);
        return UnitValue.INSTANCE;
    }
}
