/*
 * Draws one of four fixed composable pieces for the vehicles screen, picked by the kind held in
 * each shared companion instance. Kinds 0 and 2 show a list header stretched to the parent's
 * width. Kind 1 shows an illustrated message with a title and a hint, and kind 3 shows styled
 * text. Every string is looked up through the same resolver.
 */
package app.vehicles

import W0.M_2
import X.D3_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.support.AppUtils
import app.theme.AppColors
import app.theme.TextStyles
import app.util4.AppHelpers
import nl.qualadex.one.R
import W0.a

// Kinds 0 to 2 are list items and receive the item scope; kind 3 is the label of a text button.
class EmptyStateContent(private val kind: Int) {

    /**
     * For kinds 0 to 2, scope is cast to LazyItemScope, so any other type throws ClassCastException.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Unlike the other kinds, this text is looked up by a raw resource number rather
                // than an R constant.
                val text = io.sentry.config.a_2.L(2131952672)
                val modifier1 = with(scope as LazyItemScope) { Modifier.fillParentMaxWidth() }
                AppUtils.ListHeader(text, modifier1)
            }

            1 -> {
                val title = io.sentry.config.a_2.L(R.string.open_kaart_e_waardenberon_empty_title)
                val hint = io.sentry.config.a_2.L(R.string.open_kaart_e_waardenberon_empty_hint)
                // The full-width modifier is passed through b_2.k with 24 and 16 before it reaches
                // the illustrated message.
                val modifier3 = b_2.k(with(scope as LazyItemScope) { Modifier.fillParentMaxWidth() }, 24, 16)
                AppHelpers.IllustratedMessage(modifier3, R.drawable.illu_pumpvalue, title, hint)
            }

            2 -> {
                val text = io.sentry.config.a_2.L(R.string.no_open_kaart_e_waardenberon_multiple)
                val modifier2 = with(scope as LazyItemScope) { Modifier.fillParentMaxWidth() }
                AppUtils.ListHeader(text, modifier2)
            }

            else -> {
                // Unlike the other kinds, this kind does not cast scope, so any value is accepted.
                D3_2.b(
                    text = io.sentry.config.a_2.L(R.string.empty_vehicles_list),
                    style = M_2.a(TextStyles.headlineSmall, AppColors.textButton, 0L, null, null, 0L, 0L, null, null, 16777214),
                )
            }
        }
    }

    companion object {
        /**
         * Callers reuse these shared instances. Each kind number must stay in step with its branch
         * in invoke.
         */
        val firstHeader = EmptyStateContent(0)
        val emptyIllustration = EmptyStateContent(1)
        val secondHeader = EmptyStateContent(2)
        val buttonText = EmptyStateContent(3)
    }
}
