/*
 * Renders the parking transactions screen from the TransactionViewModel's state flow. The active
 * transactions come first, with stop and scheduled-stop buttons, then the completed ones, which
 * load further pages as the list's end comes into view. Each button tap logs its analytics event
 * before the matching TransactionEvent reaches the view model. A tap on a completed transaction
 * starts the summary activity with that transaction. While the state holds a dialog transaction, a
 * time picker dialog sets, changes or removes its scheduled stop.
 */
package transactions

import analytics.AnalyticsEvent
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.destinations.nav.ScreenNavigator
import app.licenseplate.ParkingListLoaded
import app.parking2.DialogEvent
import app.parking2.ParkingActionFunction
import app.parking2.SetScheduledStopEvent
import app.parking2.TransactionViewModel
import app.parking4.ParkingTransaction
import app.theme.AppColors
import nl.qualadex.one.R
import transactionui.ChangeScheduledStopEvent
import transactionui.StopEvent
import transactionui.TransactionEvent
import java.time.ZonedDateTime

/**
 * The parking transactions: the active ones with stop and scheduled stop, then the completed ones
 * page by page; a completed one opens its summary.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionScreenContent(navigator: ScreenNavigator?, viewModel: TransactionViewModel?) {
    val model = viewModel ?: hiltViewModel<TransactionViewModel>()
    // Recomposes on each state emission; the lists and the dialog below all read from this one
    // snapshot.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // Kind 0 logs the view and loads the lists.
    LaunchedEffect(model) { ParkingActionFunction(model, 0).invoke() }
    // The button events are logged as the sheet's dispatch (app/callbacks/DispatchLambda.kt kind 21) logs them.
    val send = { event: TransactionEvent, logged: AnalyticsEvent ->
        model.analytics.log(logged)
        model.onEvent(event)
    }
    // Only a ParkingListLoaded gives rows; any other value of activeTransactions leaves the active
    // part empty.
    val active = (state.activeTransactions as? ParkingListLoaded)?.transactions.orEmpty()
    Column(Modifier.fillMaxSize().background(AppColors.background).padding(16.dp)) {
        if (navigator != null) TextButton(onClick = { navigator.navigateUp() }) { Text(stringResource(R.string.back)) }
        Text(stringResource(R.string.transactions_title), color = AppColors.textPrimary)
        // The error text shows above the lists, which still render whatever the state holds.
        if (state.error != null) Text(stringResource(R.string.transactions_error), color = AppColors.textPrimary)
        LazyColumn(Modifier.fillMaxWidth()) {
            items(active) { transaction ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    TransactionRow(transaction)
                    Row {
                        Button(onClick = { send(StopEvent(transaction), AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_STOP_BUTTON) }) {
                            Text(stringResource(R.string.transactions_stop))
                        }
                        // Without a scheduled stop the row offers "set", otherwise "change"; each
                        // sends its own event and logs its own analytics event.
                        if (transaction.userScheduledStop == null) {
                            TextButton(onClick = { send(SetScheduledStopEvent(transaction), AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_SET_SCHEDULED_STOP_BUTTON) }) {
                                Text(stringResource(R.string.transactions_set_scheduled_stop))
                            }
                        } else {
                            TextButton(onClick = { send(ChangeScheduledStopEvent(transaction), AnalyticsEvent.TRANSACTIONS_ACTIVE_PARKING_TRANSACTION_CHANGE_SCHEDULED_STOP_BUTTON) }) {
                                Text(stringResource(R.string.transactions_change_scheduled_stop))
                            }
                        }
                    }
                }
            }
            // Rows are keyed by id so they keep their state when a page is appended; LazyColumn
            // requires these keys to be unique.
            items(state.transactions, key = { it.id }) { transaction ->
                // As kind 22 of the dispatch: the tap is logged, then the summary opens with the transaction.
                Column(Modifier.fillMaxWidth().clickable {
                    model.analytics.log(AnalyticsEvent.TRANSACTIONS_TRANSACTION_LIST_ITEM)
                    // The summary activity is named by a string, which must match that activity's
                    // full class name.
                    val intent = Intent().setClassName(context, "nl.qualadex.one.presentation.parkingtransactionsummary.ParkingTransactionSummaryActivity")
                    // The extra key must be the one the summary activity reads.
                    intent.putExtra("parking_transaction_intent_id", io.sentry.config.a_2.Q(transaction))
                    context.startActivity(intent)
                }.padding(vertical = 8.dp)) { TransactionRow(transaction) }
            }
            // A trailing item whose composition triggers loading: once it scrolls into view,
            // loadNextPage runs. Keying the effect on the list size runs it again if a page
            // arrives and the item is still visible. With no next link there is no item, so paging
            // stops.
            if (state.pagination?.next != null) {
                item(key = "next") { LaunchedEffect(state.transactions.size) { model.loadNextPage() } }
            }
        }
    }
    // A non-null dialog holds the transaction whose scheduled stop is being edited.
    val edited = state.dialog
    if (edited != null) {
        val now = ZonedDateTime.now()
        // The picker starts at the current time in 24-hour mode, and being remembered it keeps the
        // user's choice across recompositions.
        val picker = rememberTimePickerState(now.hour, now.minute, true)
        // Dismissing runs the view model's action of kind 2. On confirm, seconds are zeroed, and a
        // time not after now moves to tomorrow: at 22:00, picking 23:15 gives today 23:15, while
        // picking 07:30 or 22:00 itself gives tomorrow's.
        AlertDialog(
            onDismissRequest = { ParkingActionFunction(model, 2).invoke() },
            confirmButton = {
                TextButton(onClick = {
                    // The picked time is today's, or tomorrow's once it has passed.
                    val picked = ZonedDateTime.now().withHour(picker.hour).withMinute(picker.minute).withSecond(0).withNano(0)
                    model.updateScheduledStop(edited, if (picked.isAfter(ZonedDateTime.now())) picked else picked.plusDays(1))
                }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                if (edited.userScheduledStop != null) {
                    // Removing passes null as the new scheduled stop.
                    TextButton(onClick = { model.updateScheduledStop(edited, null) }) { Text(stringResource(R.string.transactions_remove_scheduled_stop)) }
                } else {
                    TextButton(onClick = { model.onEvent(DialogEvent(null)) }) { Text(stringResource(R.string.cancel)) }
                }
            },
            text = { TimePicker(picker) },
        )
    }
}

/**
 * Two lines: area and plate, then the start and the stop (actual, else scheduled) joined by a
 * dash. Null parts drop out, so a running transaction with no scheduled stop shows only its start.
 */
@Composable
private fun TransactionRow(transaction: ParkingTransaction) {
    Text(transaction.area.name + " · " + transaction.vehicle.licensePlate, color = AppColors.textPrimary)
    Text(listOfNotNull(transaction.actualStart, transaction.actualStop ?: transaction.userScheduledStop).joinToString(" – "), color = AppColors.textPrimary)
}
