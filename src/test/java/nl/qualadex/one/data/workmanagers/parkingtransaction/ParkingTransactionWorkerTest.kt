/*
 * Runs ParkingTransactionWorker as ParkingTransactionScheduler starts it, on a WorkManagerImpl
 * installed in @Before. That WorkManagerImpl's factory builds the worker over this test's
 * repository and notifications. Transactions are created and started on the stub server through
 * the same token client the repository uses. The first test expects a foreground service start, a
 * tagged extra notification and RUNNING work until cancellation clears the notifications. The
 * second expects the work to succeed, with no service started, once the only transaction is
 * stopped.
 */
package nl.qualadex.one.data.workmanagers.parkingtransaction

import app.api.waitOnMainLooper
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.api.ApiClient
import app.api.StubBackend
import app.coroutine.ParkingRepository
import app.parking2.ParkingNotifications
import app.scheduling.ParkingTransactionScheduler
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import models.user.AddVehicleRequestDTO
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.transaction.ParkingTransactionApi

/**
 * The active-parking worker as the scheduler starts it, on WorkManager with a synchronous
 * executor and the worker built from the repository as the composition root builds it, against
 * the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingTransactionWorkerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubBackend.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubBackend.stop()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The nanoTime suffix gives each test instance its own account token.
     */
    private val client = StubBackend.client("token-" + System.nanoTime())
    private val repository = ParkingRepository(ParkingTransactionApi(client))
    private val notifications = ParkingNotifications()
    private val scheduler = ParkingTransactionScheduler(context, notifications)

    @Before
    fun workManager() {
        val direct = Executor { it.run() }
        // The factory ignores workerClassName, so any work this WorkManager runs becomes a
        // ParkingTransactionWorker.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                ParkingTransactionWorker(appContext, workerParameters, repository, notifications)
        }
        val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).setWorkerFactory(factory).build()
        // An in-memory database that may be read on the test's thread, as WorkManager's own test set-up makes it.
        val database = WorkDatabase.create(context, direct, configuration.clock, true)
        val workManager = WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), database)
        // The listener sets workerEnded once any execution ends, whether by success or
        // cancellation, and drainWork waits on it.
        workManager.processor.addExecutionListener { _, _ -> workerEnded = true }
        WorkManagerImpl.setDelegate(workManager)
    }

    /**
     * Volatile, because the flag may be written on another thread than the one that polls it.
     */
    @Volatile private var workerEnded = false

    /** Lets the cancelled worker's end reach WorkManager while this test's database is open. */
    @After
    fun drainWork() = waitOnMainLooper(10_000) { workerEnded }

    private fun startParking(plate: String) = runBlocking {
        // The vehicle is connected through an ApiClient over the same token client before a
        // transaction uses the plate. The block returns the started transaction.
        ApiClient(client, client).connectVehicle(AddVehicleRequestDTO(plate, "Car"))
        repository.startParkingTransaction(repository.createParkingTransaction("pos-1", "area-1", plate, "product-1", null).id)
    }

    private fun workState(): WorkInfo.State? =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("active_parking_transaction_work_name").get().singleOrNull()?.state


    @Test
    fun startedTransactionsGetTheForegroundAndATaggedNotificationUntilTheWorkIsCancelled() {
        val first = startParking("AB123C")
        val second = startParking("12ABC3")
        scheduler.schedule()

        val application = shadowOf(context)
        waitOnMainLooper(10_000) { application.peekNextStartedService() != null }
        val foreground = application.nextStartedService
        // The started service's intent carries the foreground notification id under
        // KEY_NOTIFICATION_ID, and a missing extra reads as 0.
        assertEquals(92605, foreground.getIntExtra("KEY_NOTIFICATION_ID", 0))
        val manager = context.getSystemService(NotificationManager::class.java)
        waitOnMainLooper(10_000) { manager.activeNotifications.any { it.tag == "parking_notification_extra_parking_tag" } }
        val extra = manager.activeNotifications.single { it.tag == "parking_notification_extra_parking_tag" }
        // The first STARTED transaction (the newest) backs the foreground notification.
        assertEquals(listOf(second.id, first.id), (repository.activeTransactions.value as app.licenseplate.ParkingListLoaded).transactions.map { it.id })
        // The extra notification's id is the hash of the older transaction's id, the one that does
        // not back the foreground notification.
        assertEquals(first.id.hashCode(), extra.id)
        assertEquals(WorkInfo.State.RUNNING, workState())

        // An empty list makes the scheduler cancel the unique work.
        scheduler.cancelIfEmpty(emptyList<Any>())
        waitOnMainLooper(10_000) { workState() == WorkInfo.State.CANCELLED }
        // After cancellation no notification remains, neither the foreground one nor the tagged
        // extra.
        assertEquals(emptyList<Any>(), manager.activeNotifications.toList())
    }

    @Test
    fun withoutAStartedTransactionTheWorkEnds() {
        // The transaction is stopped right after it starts, so the worker finds no STARTED
        // transaction.
        runBlocking { repository.stopParkingTransaction(startParking("AB123C").id) }
        scheduler.schedule()

        waitOnMainLooper(10_000) { workState() == WorkInfo.State.SUCCEEDED }
        // Null means the worker never asked for a foreground service.
        assertEquals(null, shadowOf(context).peekNextStartedService())
    }
}
