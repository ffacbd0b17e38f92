/*
 * Composes either a section title or an informational text from one string and a modifier, chosen
 * by mode.
 */
package app.charging.ui2;

import app.common.UnitValue;
import app.functions.TwoArgFunction;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerHelper;
import app.support.AppUtils;
import app.ui.AbstractValueDecoder;

public final class TextContent implements TwoArgFunction {
    public final int mode;
    public final String text;
    public final Modifier modifier;

    public TextContent(String text, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer an = (Composer) p1;
        ((Number) p2).intValue();
        // Any non-zero mode gives the title with changedFlags(49); only zero gives InfoText with
        // changedFlags(1).
        if (this.mode != 0) {
            AbstractValueDecoder.SectionTitle(this.text, this.modifier, an, ComposerHelper.changedFlags(49));
        } else {
            AppUtils.InfoText(this.text, this.modifier, an, ComposerHelper.changedFlags(1));
        }
        return UnitValue.INSTANCE;
    }
}
