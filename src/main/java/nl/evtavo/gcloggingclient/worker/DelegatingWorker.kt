/*
 * Runs WorkManager jobs by building the real worker from the job's input data and forwarding
 * doWork and getForegroundInfo to it. The worker is resolved once, in init, through a registry
 * that all instances share.
 */
package nl.evtavo.gcloggingclient.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.logging.worker.WorkerMap

class DelegatingWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    val delegate: LoggingUploadWorker;

    init {
        val workerClassName = workerParams.inputData.getString("WORKER_CLASS_NAME")
            ?: throw IllegalArgumentException("Worker class name is missing")
        val workerId = workerParams.inputData.getString("WORKER_ID")

        // A null WORKER_ID is still passed to the lookup, and a missing factory or a null result
        // from createWorker makes construction throw.
        delegate = workerRegistry.get(workerId)?.createWorker(
                applicationContext,
                workerClassName,
                workerParams,
            ) ?: throw IllegalArgumentException("Unable to find appropriate worker")
    }

    override suspend fun doWork(): Result {
        return delegate.doWork()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return delegate.getForegroundInfo()
    }

    companion object {
        val workerRegistry = WorkerMap()
    }
}
