package app.parking

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.ComposableLambdas
import app.parking4.ParkingTransaction
import app.sessiondetail.DateTimeTextLambda
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.font.FontWeights
import app.ui.rows.DetailRows
import java.time.Duration
import app.sessiondetail.MetricValueLambda
import app.sessiondetail.SessionHeaderLambda
import java.time.ZonedDateTime

/** The summary's header (area and zone, vehicle), drawn by its lowered column. */
@Composable
fun TransactionHeader(parkingTransaction: ParkingTransaction) {
    SessionHeaderLambda(parkingTransaction, 2).invoke(currentComposer, 0)
}

/**
 * The summary's start, end and duration. Its lowered column (TimeRangeLambda) formats the
 * duration with helpers.AppUtils, which is not in the build yet: meanwhile the rows are put
 * together here, the times by their lowered text, the whole seconds between them as elapsed time.
 */
@Composable
fun TransactionPeriod(startTime: ZonedDateTime?, endTime: ZonedDateTime?) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        DetailRows.row(2131952330, null, ComposableLambdas.remember(1307650202, DateTimeTextLambda(startTime, 0), currentComposer), currentComposer, 384, 2)
        Spacer(Modifier.height(16.dp))
        DetailRows.row(2131952334, null, ComposableLambdas.remember(567512913, DateTimeTextLambda(endTime, 1), currentComposer), currentComposer, 384, 2)
        HorizontalDivider(Modifier.padding(vertical = 16.dp), color = AppColors.divider)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(2131952328), color = AppColors.text, style = TextStyles.body.copy(fontWeight = FontWeights.EMPHASIZED))
            val duration = if (startTime != null && endTime != null) {
                DateUtils.formatElapsedTime(Duration.between(startTime, endTime).seconds)
            } else {
                "-"
            }
            Text(duration, color = AppColors.text, style = TextStyles.body.copy(fontWeight = FontWeights.EMPHASIZED))
        }
    }
}

/** The summary's cost rows, drawn by their lowered column. */
@Composable
fun TransactionCost(cost: Double?) {
    MetricValueLambda(2, cost).invoke(currentComposer, 0)
}
