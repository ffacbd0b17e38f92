/*
 * Two-argument Compose callback that renders a stored String through one of three functions chosen
 * by type. Type 0 uses ComposeScreens.textLabel, type 1 uses k on c_2, and any other value uses
 * ModalHelper.modalText. The first argument must be a Composer and the second is never read.
 */
package app.parking2;

import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import app.fuel.ui.ComposeScreens;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.screens.ModalHelper;

public final class ParkingStringFunction implements TwoArgFunction {
    public final int type;
    public final String text;

    /**
     * The string comes first here; of the two ints, only i2 is kept, as type, so any value other
     * than 0 or 1 shows modal text.
     */
    public ParkingStringFunction(String str, int i, int i2) {
        this.type = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    // All three branches take their flags from updateFlags(1), so only the target
                    // function changes between types.
                    int v = ComposerHelper.updateFlags(1);
                    ComposeScreens.textLabel(this.text, (Composer) obj, v);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    int v2 = ComposerHelper.updateFlags(1);
                    com.bumptech.glide.c_2.k(this.text, (Composer) obj, v2);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    int v3 = ComposerHelper.updateFlags(1);
                    ModalHelper.modalText(this.text, (Composer) obj, v3);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
