/*
 * Two-argument Compose callback wrapping one OneArgFunction. invoke casts its first argument to
 * Composer and ignores the second. For type 0 it passes the callback to m on d_2, and for any
 * other type to AppHelpers.actionButton, both with flags from updateFlags(7).
 */
package app.parking2;

import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.util.AppHelpers;

public final class ParkingDispatchFunction implements TwoArgFunction {
    public final int type;
    public final OneArgFunction callback;

    /**
     * The first int is discarded; only i2 selects the branch, so any value other than 0 takes the
     * actionButton path.
     */
    public ParkingDispatchFunction(int i, int i2, OneArgFunction oneArgFunction) {
        this.type = i2;
        this.callback = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    int v = ComposerHelper.updateFlags(7);
                    com.bumptech.glide.d_2.m(this.callback, (Composer) obj, v);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    int v2 = ComposerHelper.updateFlags(7);
                    AppHelpers.actionButton(this.callback, (Composer) obj, v2);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
