/*
 * Runs as a long-lived foreground worker that polls active parking transactions once a minute and
 * keeps one notification per STARTED transaction. The first STARTED transaction is shown in the
 * worker's own foreground notification. The others are posted as separate tagged notifications,
 * keyed by the hash code of their id. The worker ends with success only when no STARTED
 * transaction remains, and it cancels the parking notifications before it does.
 */
package nl.qualadex.one.data.workmanagers.parkingtransaction

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import app.coroutine.ParkingRepository
import app.coroutine.ParkingTransactionRepository
import app.licenseplate.AchievementsResult
import app.licenseplate.ErrorResult
import app.parking2.ParkingNotifications
import app.parking4.ParkingState
import app.parking4.ParkingTransaction
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber
import java.util.concurrent.TimeUnit

@HiltWorker
class ParkingTransactionWorker @AssistedInject constructor(
    @Assisted appContext: Context, @Assisted workerParameters: WorkerParameters, private val parkingTransactionRepository: ParkingTransactionRepository, private val transactionsNotification: ParkingNotifications
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        val handler = parkingTransactionRepository as ParkingRepository
        transactionsNotification.createParkingChannel(applicationContext)
        while (true) {
            Timber.d("Checking for active parking transactions in background")
            // CancellationException is rethrown so that stopping the work ends the loop. Other
            // failures are only logged, and the loop goes on to read whatever state the repository
            // holds.
            try {
                handler.fetchActiveTransactions(emitLoading = false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Error fetching active parking transaction")
            }

            val transactionsResult = handler.activeTransactions.value
            // An error state is retried after one minute instead of ending the worker.
            if (transactionsResult is ErrorResult) {
                delay(TimeUnit.MINUTES.toMillis(1))
                continue
            }

            // A null data list is treated like an empty one, so it cancels the notifications and
            // ends the work.
            val transactions =
                (transactionsResult as AchievementsResult).dataOrNull() as List<ParkingTransaction>?
            val notifiableTransactions = transactions?.filter {
                it.state == ParkingState.STARTED
            } ?: emptyList()

            val notificationManager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notifiableTransactions.isEmpty()) {
                transactionsNotification.cancelParkingNotifications(applicationContext)
                return Result.success()
            }

            val foreground = notifiableTransactions.first()
            val background = notifiableTransactions.drop(1)

            // Cancel extra parking notifications that no longer belong to a background transaction
            notificationManager.activeNotifications?.filter {
                it.tag == "parking_notification_extra_parking_tag" && !background.any { it2 -> it2.id.hashCode() == it.id }
            }?.forEach {
                notificationManager.cancel("parking_notification_extra_parking_tag", it.id)
            }

            val foregroundNotification = transactionsNotification.buildParkingNotification(
                applicationContext, foreground
            )
            // On API 34 and above, a foreground service type must be given, so the special-use
            // type is passed.
            if (Build.VERSION.SDK_INT >= 34) {
                setForeground(
                    ForegroundInfo(
                        92605, foregroundNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                    )
                )
            } else {
                setForeground(
                    ForegroundInfo(
                        92605, foregroundNotification
                    )
                )
            }
            // Calling notify with the same tag and hash-code id replaces a transaction's existing
            // notification instead of adding another.
            background.forEach {
                val backgroundNotification = transactionsNotification.buildParkingNotification(
                    applicationContext, it
                )
                notificationManager.notify(
                    "parking_notification_extra_parking_tag", it.id.hashCode(), backgroundNotification
                )
            }
            delay(TimeUnit.MINUTES.toMillis(1))
        }

    }

}
