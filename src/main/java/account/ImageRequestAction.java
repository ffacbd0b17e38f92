/*
 * Stores every argument of com.bumptech.glide.c_2.a except the composer and the changed flags.
 * When invoked with a composer it forwards the stored values, with the changed flags derived from
 * options. The integer argument is unboxed and dropped, and the result is the Unit instance.
 */
package account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.TwoArgFunction;
import app.functions.ZeroArgFunction;

import r9.UnitValue;

final public
class ImageRequestAction implements TwoArgFunction {
    final public int      kind;
    final public long     start;
    final public String   tag;
    final public long     end;
    final public Integer  index;
    final public ZeroArgFunction callback;
    /**
     * Base changed bits. Bit 0 is always forced on before they are passed along.
     */
    final public int      options;
    /**
     * Passed through unchanged as the last argument of c_2.a.
     */
    final public int      extra;

    public
    ImageRequestAction(int kind, long start, String tag, long end, Integer index, ZeroArgFunction callback, int options, int extra) {
        this.kind    = kind;
        this.start   = start;
        this.tag     = tag;
        this.end     = end;
        this.index   = index;
        this.callback = callback;
        this.options = options;
        this.extra   = extra;
    }

    @Override
    public
    Object invoke(Object arg, Object num) {
        Composer composer = (Composer)arg;
        ((Integer)num).intValue();

        // Sets bit 0 of options before RecomposeScopeImplKt.updateChangedFlags; for example, options 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(options|1);
        ZeroArgFunction callback = this.callback;
        int    extra = this.extra;
        // The argument order differs from the field order: composer and changed come between
        // callback and extra.
        com.bumptech.glide.c_2.a(kind, start, tag, end, index, callback, composer, changed, extra);

        return UnitValue.INSTANCE;

    }
}
