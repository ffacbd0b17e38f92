/*
 * Renders the scheduled-stop settings screen as one padded column: a title, a description, an
 * optional time-in-advance row and then two checkbox rows. The composable keeps no state of its
 * own and reports every change only through its callbacks. The caller must feed the updated
 * checked values back in, or the boxes will not appear to change.
 */
package parking

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.AppUtils
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.util.CheckboxRow
import app.ui.util.SettingValueRow
import nl.qualadex.one.R

/**
 * Passing null for selectedTimeInAdvance hides the time row. Tapping that row hands back the
 * current value rather than a new one, so the caller decides what to open with it.
 */
@Composable
fun ScheduledStopSettingsContent(
    selectedTimeInAdvance: Int?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkable: Boolean,
    navigateBackChecked: Boolean,
    onNavigateBackChanged: (Boolean) -> Unit,
    navigateBackCheckable: Boolean,
    context: Context,
    onTimeInAdvanceSelected: (Int) -> Unit
) {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ){
        // Each text copies a theme style and overrides only its color.
        Text(
            text = stringResource(id = R.string.scheduled_stop_settings_title),
            style = TextStyles.displayMedium.copy(color = AppColors.textColor)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = R.string.scheduled_stop_settings_description),
            style = TextStyles.headlineSmall.copy(color = AppColors.textColor)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The trailing spacer sits inside this branch, so hiding the row also drops its gap and
        // leaves a single 16 dp gap above the first checkbox.
        if (selectedTimeInAdvance != null) {
            SettingValueRow(
                label = R.string.scheduled_stop_settings_time_setting,
                value = AppUtils.formatMinutesLabel(selectedTimeInAdvance, context, true,  false),
                onClick = { onTimeInAdvanceSelected(selectedTimeInAdvance) }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A row can only be toggled while it is checkable
        CheckboxRow(
            textRes = 2131952539,
            checked = checked,
            enabled = checkable,
            onCheckedChange = onCheckedChange
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Same rule as the row above: the box can only be changed while it is checkable.
        CheckboxRow(
            textRes = 2131952541,
            descriptionRes = 2131952540,
            checked = navigateBackChecked,
            enabled = navigateBackCheckable,
            onCheckedChange = onNavigateBackChanged
        )
    }
}
