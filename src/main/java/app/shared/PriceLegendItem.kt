/*
 * Draws one price-legend row: a 16 dp circle in the level's colour, a 12 dp gap, then the level's
 * name in the body style, bold when highlighted.
 */
package app.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles

/** A row of the price legend: the colour a price level has on the map, and its name. */
@Composable
fun PriceLegendItem(textRes: Int, color: Color, highlighted: Boolean = false) {
    // The circle is centred vertically against the text, so it stays level with the line. The 4 dp
    // vertical padding spaces the rows apart.
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The background is clipped to CircleShape, so the square 16 dp box paints as a round dot.
        Box(Modifier.size(16.dp).background(color, CircleShape))
        Spacer(Modifier.width(12.dp))
        Text(
            stringResource(textRes),
            style = TextStyles.body.copy(
                color = AppColors.textPrimary,
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
            ),
        )
    }
}
