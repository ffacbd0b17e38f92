/*
 * Runs a periodic upload job: it prunes old log rows, reads the rest oldest first, uploads a batch
 * and then deletes what was uploaded. Only read, upload or delete errors fail the run, while a
 * failed prune is logged and ignored.
 */
package nl.evtavo.gcloggingclient.worker

import android.content.Context
import android.os.CancellationSignal
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import collections.takeFirst
import app.data.logs.DeleteOlderLogsCall
import app.data.logs.database
import database.QueryRunner
import uploader.GoogleCloudLogUploader
import queries.LogQueryCallable
import timber.log.Timber

class LoggingUploadWorker(
    val loggingRepo: GoogleCloudLogUploader,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            // Drop entries older than ten days
            val olderThan = System.currentTimeMillis() - (10 * 24 * 60 * 60 * 1000)
            val logDao = loggingRepo.logDao
            QueryRunner.executor.execute(logDao.database, true, DeleteOlderLogsCall(logDao, olderThan))
        } catch (e: Exception) {
            Timber.e(e)
        }

        val entries = try {
            val logDao = loggingRepo.logDao
            val query = QueryRunner.acquireQuery(0, "SELECT * FROM logEntry ORDER BY created")
            val signal = CancellationSignal()
            QueryRunner.executor.query(logDao.database, signal, LogQueryCallable(2, logDao, query))
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
        // The upload runs before the delete, so rows whose upload throws stay in the table for the
        // next run.
        try {
            entries
                .takeFirst(100)
                .also {
                    loggingRepo.uploadEntries(it)
                    loggingRepo.deleteByIds(it)
                }
        } catch (e: Exception) {
            Timber.e(e)
            return Result.failure()
        }
        return Result.success()
    }

}
