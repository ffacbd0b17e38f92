/*
 * Composable content for a settings screen: a horizontally centred, full-width column padded by 24
 * dp that holds a heading, a subheading and two checkbox rows. Each row's checked state, change
 * callback and enabled flag come from constructor fields. These values are fixed for the instance,
 * so a toggle is shown only when a new instance is composed with updated values.
 */
package app.ui.settings2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.VoidResult
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.util.CheckboxRow
import io.sentry.config.a_2
import m0.compose

class SettingsOptionsContent(
    val firstChecked: Boolean,
    val onFirstChanged: OneArgFunction,
    val firstAllowed: Boolean,
    val secondChecked: Boolean,
    val onSecondChanged: OneArgFunction,
    val secondAllowed: Boolean,
) : TwoArgFunction {

    /**
     * Runs the layout through the given Composer; the changed argument is not read, and the result
     * is always VoidResult.
     */
    override fun invoke(composer: Any, changed: Any): Any {
        (composer as Composer).compose { Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = a_2.L(2131952549),
                style = TextStyles.headlineLarge.copy(color = AppColors.textColor)
            )
            // Spacers set the vertical gaps: 8 dp between the two headings, and 16 dp before and
            // between the checkbox rows.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = a_2.L(2131952548),
                style = TextStyles.headlineSmall.copy(color = AppColors.textColor)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A row is only enabled while its option is allowed
            CheckboxRow(
                textRes = 2131952545,
                checked = firstChecked,
                onCheckedChange = onFirstChanged,
                enabled = firstAllowed,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Unlike the first row, this row also passes a description resource.
            CheckboxRow(
                textRes = 2131952547,
                descriptionRes = 2131952546,
                checked = secondChecked,
                onCheckedChange = onSecondChanged,
                enabled = secondAllowed,
            )
        } }
        return VoidResult
    }
}
