package app.ui.timepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.FeedbackActionHandler
import nl.qualadex.one.R
import java.time.ZonedDateTime

/**
 * The clock and its two buttons. OK takes the picked hour and minute on [initialTime]'s day and
 * checks them against [allowedRange] (earliest, latest; either may be null): too early calls
 * [onFirstInfoClick], too late [onSecondInfoClick], else the time is chosen and the picker closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerLayout(
    timePickerState: TimePickerState,
    onDismiss: () -> Unit,
    initialTime: ZonedDateTime,
    userBalance: Pair<*, *>,
    onTimeSelected: (ZonedDateTime) -> Unit,
    onFirstInfoClick: () -> Unit,
    onSecondInfoClick: () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val allowedRange = userBalance as Pair<ZonedDateTime?, ZonedDateTime?>
    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TimePicker(state = timePickerState)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(
                onClick = FeedbackActionHandler(
                    timePickerState, initialTime, allowedRange, onTimeSelected, onDismiss, onFirstInfoClick, onSecondInfoClick,
                ),
            ) { Text(stringResource(R.string.ok)) }
        }
    }
}
