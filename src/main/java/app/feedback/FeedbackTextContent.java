/*
 * Stateless composable content that draws a euro sign in the headline-medium style with the
 * primary text colour. It is reached through the single INSTANCE.
 */
package app.feedback;

import W0.TextKt;
import androidx.compose.ui.text.TextStyle;
import X.D3_2;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import app.theme.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The text content of the feedback route.
 */
public final class FeedbackTextContent implements Function2 {
    /**
     * The only instance; FeedbackSheetHolder wraps it in its shared composable lambda.
     */
    public static final FeedbackTextContent INSTANCE = new FeedbackTextContent();

    @Override
    public Object invoke(Object arg, Object change) {
        Composer composer = (Composer) arg;
        int changed = ((Number) change).intValue();
        // It skips emitting when the changed flags' low two bits are 2 and the composer allows
        // skipping.
        if (((changed & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            D3_2.b("€", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TextKt.a(TextStyle.Companion, TextStyles.headlineMedium, AppColors.textPrimary, 0L, null, null, 0L, 0L, null, null, 16777214),
                    composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
