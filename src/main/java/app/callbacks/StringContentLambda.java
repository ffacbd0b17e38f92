/*
 * Renders one stored string through one of six composable bodies picked by kind: a styled D3_2.b
 * text, a D3_2.b text with replaced semantics, u_2.j, a small LicensePlateBadge, or u_2.a wrapping
 * a RichTextContent in mode 0 or 1. Each branch first checks whether the composer may skip, and
 * each returns C_2.a whether it draws or not.
 */
package app.callbacks;

import U2.u_2;

import W0.TextKt;
import androidx.compose.ui.text.TextStyle;

import X.D3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import m0.p_2;
import androidx.compose.ui.Modifier;

import r9.C_2;

import app.theme.AppColors;
import app.theme.TextStyles;

import parking.config.ParkingConfigBuilder;

import app.ui.composables.ComponentSize;

import app.fuel.compose.SharedUtils;

import app.locationdetails.ui.RichTextContent;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.semantics.SemanticsModifierKt;

public final class StringContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 through 4 takes the default branch.
     */
    public final int kind;
    public final String text;

    /**
     * Arguments arrive as text then kind, the reverse of the field declarations.
     */
    public StringContentLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                // When the low two bits of the changed mask equal 2 and the composer reports
                // skipping, the body is skipped via skipToGroupEnd. A mask of 6 (low bits 2) can
                // skip, but a mask of 0 or 1 always draws. The ComposerImpl cast is only reached
                // when the bits equal 2. Kinds 1, 3, 4 and the default branch repeat this test.
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return C_2.a;
                }
                // The style handed to D3_2.b is derived from TextStyle.Companion,
                // TextStyles.headlineMedium and AppColors.onSurface, and it is rebuilt on every
                // call.
                final TextStyle textStyle = TextKt.a(TextStyle.Companion,
                        TextStyles.headlineMedium, AppColors.onSurface, 0L,
                        null, null, 0L, 0L, null, null, 0xFFFFFE);
                D3_2.b(
                        text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        textStyle, composer, 0, 24960, 110590);
                return C_2.a;
            }
            case 1: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return C_2.a;
                }
                // A RichTextContent in mode 0 is passed with the composer and the fixed key
                // 989380350 to i0.d_2.e, and the result goes to u_2.a. The default branch does the
                // same with mode 1 and key -688472015.
                u_2.a(null, null,
                        i0.d_2.e(
                                989380350,
                                new RichTextContent(text, 0),
                                composer), composer, 384, 3);
                return C_2.a;
            }
            case 2: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                // Here the skip decision goes through shouldExecute, which receives whether the
                // low two bits differ from 2 and the lowest bit of the mask, instead of reading
                // getSkipping directly.
                boolean notSkippable = (changed & 3) != 2;
                ComposerImpl sync = (ComposerImpl) composer;
                if (!sync.shouldExecute(notSkippable, changed & 1)) {
                    sync.skipToGroupEnd();
                    return C_2.a;
                }
                p_2 style = p_2.a;
                // A ParkingConfigBuilder(17) is created only when the remembered slot holds
                // a0.k.a. It is then stored with updateRememberedValue, so later recompositions
                // reuse the same object.
                Object cached = sync.rememberedValue();
                if (cached == a0.k.a) {
                    cached = new ParkingConfigBuilder(17);
                    sync.updateRememberedValue(cached);
                }
                // clearAndSetSemantics on p_2.a replaces this text's semantics with what the
                // remembered object supplies, cast to Function1.
                Modifier cancelableTask = SemanticsModifierKt.clearAndSetSemantics(style, (kotlin.jvm.functions.Function1) cached);
                D3_2.b(text, cancelableTask, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, sync, 0, 0, 262140);
                return C_2.a;
            }
            case 3: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return C_2.a;
                }
                u_2.j(null, text, null, composer, 0, 5);
                return C_2.a;
            }
            case 4: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return C_2.a;
                }
                // Kind 4 always uses the SMALL badge size.
                ComponentSize size = ComponentSize.SMALL;
                SharedUtils.LicensePlateBadge(null, text, size, null, composer, 384, 9);
                return C_2.a;
            }
            default: {
                Composer composer = (Composer) o;
                int changed = ((Number) o1).intValue();
                if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return C_2.a;
                }
                u_2.a(null, null,
                        i0.d_2.e(
                                -688472015,
                                new RichTextContent(text, 1),
                                composer), composer, 384, 3);
                return C_2.a;
            }
        }
    }
}
