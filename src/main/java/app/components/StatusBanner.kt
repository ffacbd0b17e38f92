/*
 * Lays out a banner row with a 24 dp icon on the left. Beside it, the title in bold and the
 * subtitle in the secondary colour are stacked 2 dp apart. Everything is centred vertically, with
 * 12 dp between the icon and the texts.
 */
package app.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** A banner with an icon beside a title and a subtitle, on a rounded background. */
@Composable
fun StatusBanner(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String,
    backgroundColor: Color = AppColors.bannerBackground,
) {
    // The background is set before the padding, so the rounded fill also covers the 12 dp inset.
    // In the other order the inset would be left unfilled.
    Row(
        modifier = modifier.background(backgroundColor, RoundedCornerShape(8.dp)).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description leaves the icon out of accessibility, so only the two texts
        // are read.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(text = title, style = TextStyles.bodyBold.copy(color = AppColors.textPrimary))
            Text(text = subtitle, style = TextStyles.body.copy(color = AppColors.textSecondary))
        }
    }
}
