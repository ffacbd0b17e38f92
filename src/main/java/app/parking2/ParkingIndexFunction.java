/*
 * Two-argument Compose callback holding one int. Type 0 renders ComposeScreens.numberItem with it,
 * and any other type renders ParkingActionPlaceholder.actionIcon. Both branches cast the first
 * argument to Composer and use flags from updateFlags(1).
 */
package app.parking2;

import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import app.fuel.ui.ComposeScreens;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.parkingui.ParkingActionPlaceholder;

public final class ParkingIndexFunction implements TwoArgFunction {
    public final int type;
    public final int value;

    /**
     * Only i becomes value and i3 becomes type; the middle int is discarded.
     */
    public ParkingIndexFunction(int i, int i2, int i3) {
        this.type = i3;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    int v = ComposerHelper.updateFlags(1);
                    // In both branches the flags come before the composer, unlike most rendering
                    // calls in this package.
                    ComposeScreens.numberItem(this.value, v, (Composer) obj);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    int v2 = ComposerHelper.updateFlags(1);
                    ParkingActionPlaceholder.actionIcon(this.value, v2, (Composer) obj);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
