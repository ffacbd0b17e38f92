package app.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import nl.qualadex.one.data.workmanagers.parkingtransaction.ParkingTransactionWorker

/**
 * Creates the app's workers that need dependencies of the composition root, which it reaches
 * through the factory that built it; other workers are left to WorkManager's default.
 */
class ComponentHolder(private val factory: ServiceFactory<*>) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        ParkingTransactionWorker::class.java.name -> ParkingTransactionWorker(
            appContext,
            workerParameters,
            factory.component.parkingTransactionRepositoryProvider.get(),
            factory.component.parkingNotificationsProvider.get(),
        )
        else -> null
    }
}
