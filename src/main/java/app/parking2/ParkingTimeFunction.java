/*
 * Two-argument Compose callback pairing a stored object with a boolean flag and rendering one of
 * four items chosen by type. Type 0 renders a text row from a String and type 1 a badge from a
 * BadgeType. Type 2 calls j on d_2 with a ZonedDateTime, and any other type renders an expandable
 * sheet section around a ComposableLambda. The four-argument constructor takes type from its third
 * argument, while the three-argument one always picks the section.
 */
package app.parking2;

import java.time.ZonedDateTime;

import app.badges.BadgeType;
import app.badges.ui.BadgeViews;
import androidx.compose.runtime.Composer;
import app.compose.ComposerHelper;
import androidx.compose.runtime.internal.ComposableLambda;
import app.fuel.ui.ComposeScreens;
import app.functions.TwoArgFunction;
import app.lang.UnitValue;
import app.sheets.SheetScreens;

public final class ParkingTimeFunction implements TwoArgFunction {
    public final int type;
    public final Object target;
    public final boolean flag;

    /**
     * i is not stored; i2 becomes type, and obj must match the cast that type's branch performs or
     * invoke throws ClassCastException.
     */
    public ParkingTimeFunction(int i, boolean z, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.flag = z;
    }

    /**
     * This constructor fixes type 3, which reaches the default section branch; its int parameter
     * is ignored.
     */
    public ParkingTimeFunction(boolean z, ComposableLambda content, int i) {
        this.type = 3;
        this.flag = z;
        this.target = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    // The first argument must be a Composer in every branch; the second is never
                    // read.
                    int v = ComposerHelper.updateFlags(1);
                    ComposeScreens.textRow((String) this.target, this.flag, (Composer) obj, v);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    int v2 = ComposerHelper.updateFlags(1);
                    BadgeViews.badge((BadgeType) this.target, this.flag, (Composer) obj, v2);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    int v3 = ComposerHelper.updateFlags(1);
                    com.bumptech.glide.d_2.j((ZonedDateTime) this.target, this.flag, (Composer) obj, v3);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // The section branch uses updateFlags(49), while the other three branches use
                    // updateFlags(1).
                    int v4 = ComposerHelper.updateFlags(49);
                    ComposableLambda content = (ComposableLambda) this.target;
                    SheetScreens.expandableSection(this.flag, content, (Composer) obj, v4);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
