/*
 * Shows a fixed information screen: a header row with a title and a close button that finishes the
 * host activity, above scrollable body text. It has no view model or state, only string resources.
 */
package nl.qualadex.one.presentation.fuelingcardinformation

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.TextStyles
import nl.qualadex.one.R

/** What the fuel card is and where it is taken, opened from a fuel station's details; close ends the activity. */
@Composable
fun FuelingCardInformationScreen() {
    // The context is used only by the close button.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(AppColors.background).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.fueling_card_information_title), style = TextStyles.titleLarge, color = AppColors.textPrimary,
                modifier = Modifier.weight(1f).padding(horizontal = 16.dp))
            // Close finishes only an Activity context; this reuses the add-vehicle screen's close
            // label.
            TextButton(onClick = { (context as? Activity)?.finish() }) { Text(stringResource(R.string.add_vehicle_close)) }
        }
        // Only the body text scrolls, so the header row stays in place; the padding comes after
        // the scroll, so it moves with the text.
        Text(stringResource(R.string.fueling_card_information_text), style = TextStyles.bodyLarge, color = AppColors.textPrimary,
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(24.dp))
    }
}
