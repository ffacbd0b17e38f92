package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import app.theme.TextStyles
import m0.compose

object DetailRows {
    /**
     * A row of details: the label [labelRes] at the start, in [fontWeight] (the style's own when
     * null), and the lowered [content] showing its value at the end. The lowered call form.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun row(labelRes: Int, fontWeight: FontWeight?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
        composer.compose {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(labelRes), color = AppColors.text, style = TextStyles.body.copy(fontWeight = fontWeight ?: TextStyles.body.fontWeight))
                content(currentComposer, 0)
            }
        }
}
