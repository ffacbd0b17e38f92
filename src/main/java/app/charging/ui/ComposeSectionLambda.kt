/*
 * Holds three composable content lambdas as fixed values of a singleton: a list header text, a
 * button label and a banner list item. The header and the banner use fillParentMaxWidth, so they
 * work only inside a lazy list item scope.
 */
package app.charging.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.StatusBanner
import app.support.InfoText
import app.theme.AppColors
import app.theme.TextStyles

object ComposeSectionLambda {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        InfoText(stringResource(2131952576), Modifier.fillParentMaxWidth())
    }

    /**
     * The button style is copied with only its colour replaced, so the theme's other text
     * attributes stay as they are.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(2131951705),
            style = TextStyles.button.copy(color = AppColors.buttonText)
        )
    }

    /**
     * The subtitle string is formatted with the number 3 as its argument.
     */
    val infoBannerItem: @Composable LazyItemScope.() -> Unit = {
        val color = AppColors.bannerBackground
        val title = stringResource(2131952574)
        val subtitle = stringResource(2131952573, 3)
        StatusBanner(
            Modifier.fillParentMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            2131231014,
            title,
            subtitle,
            backgroundColor = color
        )
    }
}
