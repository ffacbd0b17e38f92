package nl.qualadex.one.presentation.parkingtransactionsummary

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.parking4.ParkingTransaction
import app.util.ParkingTransactionScreen
import kotlinx.serialization.json.Json

/**
 * The summary activity's content: the transaction its starter put in the intent (extra
 * parking_transaction_intent_id, as JSON) on the transaction screen. Back goes to [onBackClick].
 */
@Composable
fun ParkingTransactionSummaryApplication(onBackClick: () -> Unit) {
    val activity = LocalActivity.current
    val transaction = remember(activity) {
        activity?.intent?.getStringExtra("parking_transaction_intent_id")
            ?.let { Json.decodeFromString(ParkingTransaction.serializer(), it) }
            ?: throw IllegalStateException("parkingTransaction required")
    }
    BackHandler(onBack = onBackClick)
    ParkingTransactionScreen(transaction)
}
