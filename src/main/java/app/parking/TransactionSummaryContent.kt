package app.parking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.parking4.ParkingTransaction
import app.sessiondetail.MetricValueLambda
import app.sessiondetail.SessionHeaderLambda
import app.sessiondetail.TimeRangeLambda
import java.time.ZonedDateTime

/** The summary's header (area and zone, vehicle), drawn by its lowered column. */
@Composable
fun TransactionHeader(parkingTransaction: ParkingTransaction) {
    SessionHeaderLambda(parkingTransaction, 2).invoke(currentComposer, 0)
}

/** The summary's start, end and duration, drawn by their lowered column. */
@Composable
fun TransactionPeriod(startTime: ZonedDateTime?, endTime: ZonedDateTime?) {
    TimeRangeLambda(startTime, endTime, 1).invoke(currentComposer, 0)
}

/** The summary's cost rows, drawn by their lowered column. */
@Composable
fun TransactionCost(cost: Double?) {
    MetricValueLambda(2, cost).invoke(currentComposer, 0)
}
