package app.logging.worker

import android.content.Context
import androidx.work.WorkerParameters
import nl.evtavo.gcloggingclient.worker.LoggingUploadWorker
import java.util.concurrent.ConcurrentHashMap

/**
 * DelegatingWorker's registry: the factory that creates the delegate worker for each work id.
 * The owner of the work registers its factory before the work can run.
 */
class WorkerMap {
    fun interface Factory {
        fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): LoggingUploadWorker?
    }

    private val factories = ConcurrentHashMap<String, Factory>()

    fun register(workerId: String, factory: Factory) {
        factories[workerId] = factory
    }

    fun get(workerId: String?): Factory? = workerId?.let { factories[it] }
}
