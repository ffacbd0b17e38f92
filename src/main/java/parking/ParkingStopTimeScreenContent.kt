/*
 * Uses the given TimeInAdvanceViewModel or a Hilt one and reads its state once per composition.
 * Each offered minute count becomes a row with a radio button. A tap on the row or on the button
 * passes those minutes to resultNavigator.b, and the back button calls navigateUp. The screen
 * keeps no state of its own; the checked entry comes from the view model.
 */
package parking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import nl.qualadex.one.R

/**
 * How long before a scheduled stop the reminder comes: one of the offered times, the current one
 * checked; the picked time is handed back.
 */
@Composable
fun ParkingStopTimeScreenContent(resultNavigator: d8.f_2, viewModel: TimeInAdvanceViewModel? = null) {
    // A passed-in model takes precedence. hiltViewModel is only called when none is given.
    val model = viewModel ?: hiltViewModel<TimeInAdvanceViewModel>()
    val state = model.getTimeInAdvanceState()
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        TextButton(onClick = { resultNavigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.scheduled_stop_time_in_advance_title), color = AppColors.textPrimary)
        // With an empty list only the back button and the title are shown.
        state.timeInAdvanceList.forEach { minutes ->
            Row(
                Modifier.fillMaxWidth().clickable { resultNavigator.b(minutes) }.padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An entry is selected only when it equals checkedTimeInAdvance. If no entry
                // matches, none is selected.
                RadioButton(selected = minutes == state.checkedTimeInAdvance, onClick = { resultNavigator.b(minutes) })
                // minutes fills the string's format argument; for example, 15 yields the
                // 15-minutes-in-advance text.
                Text(stringResource(R.string.minutes_in_advance, minutes), color = AppColors.textPrimary)
            }
        }
    }
}
