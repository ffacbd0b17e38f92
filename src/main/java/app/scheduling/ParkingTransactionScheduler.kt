/*
 * Starts and stops one unique WorkManager job for ParkingTransactionWorker under a fixed name.
 * schedule creates the parking notification channel, then enqueues with REPLACE, so repeated calls
 * swap the existing job rather than add another. cancelIfEmpty always clears the parking
 * notifications but cancels the job only when the given list is empty.
 */
package app.scheduling

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.parking2.ParkingNotifications
import nl.qualadex.one.data.workmanagers.parkingtransaction.ParkingTransactionWorker

class ParkingTransactionScheduler(
    private val applicationContext: Context,
    private val transactionsNotification: ParkingNotifications
) {

    fun schedule() {
        transactionsNotification.createParkingChannel(applicationContext)
        val workRequest = OneTimeWorkRequestBuilder<ParkingTransactionWorker>().build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest)
    }

    fun cancelIfEmpty(activeTransaction: List<*>) {
        transactionsNotification.cancelParkingNotifications(applicationContext)
        if (activeTransaction.isEmpty()) {
            WorkManager.getInstance(applicationContext).cancelUniqueWork(uniqueWorkName)
        }
    }
}

/**
 * The one name that ties schedule and cancelIfEmpty to the same unique work.
 */
private const val uniqueWorkName = "active_parking_transaction_work_name"
