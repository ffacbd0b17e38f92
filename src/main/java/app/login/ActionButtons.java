/*
 * Draws one of several small Compose buttons or headers that all run the same onClick callback,
 * with kind choosing which. Each branch first applies the usual Compose skip check. It then either
 * passes a remembered ActionWrapper around onClick to T2_2.j, passes onClick straight to T2_2.d
 * with a branch-specific modifier and icon content, or hands off to a helper. Kind 6 builds a
 * nested ActionButtons of kind 5, so that branch renders case 5's content inside another
 * composable.
 */
package app.login;

import app.compose.action.ActionWrapper;

import X.J1_2;
import X.T2_2;

import app.map.ui.IconComposableHolder;
import app.map.ui.PaddedIconComposableHolder;

import app.parking5.QuaternaryComposableHolder;
import app.parking5.TertiaryComposableHolder;

import app.sync.CenteredIconComposableHolder;

import app.util4.AppHelpers;

import a0.k;
import androidx.compose.runtime.Composer;

import m0.p_2;
import androidx.compose.ui.Modifier;

import r9.C_2;

public final class ActionButtons implements kotlin.jvm.functions.Function2 {

    // Fields
    public final int kind;
    /**
     * Shared by every branch; cases 0 and 2 wrap it before use and the others pass it unchanged.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    public ActionButtons(int kind, kotlin.jvm.functions.Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 7 each have their own branch; any other value, negatives included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // whole group is skipped and the branch returns at once.
                if ((((Number) changed).intValue() & 3) == 2
                        && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return C_2.a;
                }
                Composer compose = composer2;
                compose.startReplaceGroup(5004770);
                // The wrapper is rebuilt only when onClick differs from the last composition or
                // the remembered slot still equals k.a. Otherwise the remembered instance is
                // reused, so the action object stays the same across recompositions.
                boolean $changed$iv = compose.changed(this.onClick);
                Object value$iv = compose.rememberedValue();
                if ($changed$iv
                        || (value$iv == k.a)) {
                    value$iv = new ActionWrapper(4, this.onClick);
                    compose.updateRememberedValue(value$iv);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) value$iv;
                compose.endReplaceGroup();
                // Receives the wrapper, a modifier built by b_2.l from the base modifier with 12
                // as its second argument, and the shared ComposeConstants.defaultLambda content.
                T2_2.j(
                        action,
                        androidx.compose.foundation.layout.b_2.l(p_2.a, 12, 0.0f, 2),
                        false,
                        null,
                        null,
                        null,
                        ComposeConstants.defaultLambda,
                        compose,
                        805306416,
                        508);
                return C_2.a;
            case 1:
                Composer composer3 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return C_2.a;
                }
                // Passes 0 as the flags argument rather than the incoming changed value.
                AppHelpers.showModalHeader(this.onClick, composer3, 0);
                return C_2.a;
            case 2:
                Composer composer4 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return C_2.a;
                }
                Composer compose2 = composer4;
                compose2.startReplaceGroup(5004770);
                boolean $changed$iv2 = compose2.changed(this.onClick);
                Object value$iv2 = compose2.rememberedValue();
                if ($changed$iv2
                        || (value$iv2 == k.a)) {
                    // Same remember pattern as case 0, but with wrapper kind 17; the call below
                    // passes no modifier and uses TertiaryComposableHolder content.
                    value$iv2 = new ActionWrapper(17, this.onClick);
                    compose2.updateRememberedValue(value$iv2);
                }
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) value$iv2;
                compose2.endReplaceGroup();
                T2_2.j(
                        action2,
                        null,
                        false,
                        null,
                        null,
                        null,
                        TertiaryComposableHolder.composable,
                        compose2,
                        805306368,
                        510);
                return C_2.a;
            case 3:
                Composer composer5 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return C_2.a;
                }
                // Cases 3, 4, 5, 7 and the default differ only in modifier and content holder. All
                // of them hand onClick to T2_2.d unwrapped and unremembered.
                Modifier modifier =
                        androidx.compose.foundation.layout.c_2.o(p_2.a, 24);
                i0.c_2 composable = QuaternaryComposableHolder.composable;
                T2_2.d(this.onClick, modifier, false, null, null, composable, composer5, 1572912, 60);
                return C_2.a;
            case 4:
                Composer composer6 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return C_2.a;
                }
                Modifier modifier2 =
                        androidx.compose.foundation.layout.c_2.o(p_2.a, 24);
                // Uses the same 24-unit modifier as case 3, paired with IconComposableHolder
                // content.
                i0.c_2 composable2 = IconComposableHolder.composable;
                T2_2.d(this.onClick, modifier2, false, null, null, composable2, composer6, 1572912, 60);
                return C_2.a;
            case 5:
                Composer composer7 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return C_2.a;
                }
                // Here 12 is the fourth numeric argument, while case 7 puts 12 first. Each of the
                // two uses a different icon from PaddedIconComposableHolder.
                Modifier modifier3 =
                        androidx.compose.foundation.layout.b_2.n(p_2.a, 0.0f, 0.0f, 12, 0.0f, 11);
                i0.c_2 composable3 = PaddedIconComposableHolder.composable;
                T2_2.d(this.onClick, modifier3, false, null, null, composable3, composer7, 1572912, 60);
                return C_2.a;
            case 6:
                Composer composer8 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return C_2.a;
                }
                // Wraps a kind-5 ActionButtons with the same onClick in a composable lambda and
                // passes it, together with J1_2.c.a(Boolean.FALSE), to a0.b_2.a.
                J1_2 localUseUtilities = J1_2.c;
                a0.b_2.a(
                        localUseUtilities.a(Boolean.FALSE),
                        i0.d_2.e(-2004165463, new ActionButtons(5, this.onClick), composer8),
                        composer8,
                        56);
                return C_2.a;
            case 7:
                Composer composer9 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return C_2.a;
                }
                Modifier modifier4 =
                        androidx.compose.foundation.layout.b_2.n(p_2.a, 12, 0.0f, 0.0f, 0.0f, 14);
                i0.c_2 composable4 = PaddedIconComposableHolder.secondComposable;
                T2_2.d(this.onClick, modifier4, false, null, null, composable4, composer9, 1572912, 60);
                return C_2.a;
            default:
                Composer composer10 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) == 2
                        && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                    return C_2.a;
                }
                // Unlike the other T2_2.d calls, this one uses CenteredIconComposableHolder
                // content, a modifier built from m0.c_2.f and a different flags value.
                Modifier modifier5 =
                        androidx.compose.foundation.layout.a_2.a.a(
                                p_2.a, m0.c_2.f);
                i0.c_2 composable5 = CenteredIconComposableHolder.composable;
                T2_2.d(this.onClick, modifier5, false, null, null, composable5, composer10, 1572864, 60);
                return C_2.a;
        }
    }
}
