/*
 * Tests the log buffer and its upload worker against the stub server's Cloud Logging endpoint. In
 * @Before, WorkManager is replaced by a WorkManagerImpl over an in-memory work database with
 * inline executors, so enqueueing happens on the calling thread. runUpload finds the unique work
 * the uploader enqueued, checks its delay and network constraint, then builds and runs the worker
 * directly instead of waiting for the schedule. Results are read through buffered, which counts
 * rows in the Room LogDatabase, and through uploaded, which lists the server's entries filtered by
 * a text prefix so other tests' entries are ignored.
 */
package nl.evtavo.gcloggingclient.worker

import android.app.Application
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.api.StubBackend
import app.api.waitOnMainLooper
import app.data.logs.db
import nl.qualadex.one.App
import timber.log.Timber
import app.config.Backend
import app.core3.JsonBuilder
import app.data.logs.LogEntry
import app.inbox.database.DatabaseQueryTask
import java.util.Date
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import nl.evtavo.gcloggingclient.data.db.LogDatabase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uploader.GoogleCloudLogUploader
import uploader.ServiceAccountStandIn

/**
 * The log buffer and its upload: entries go into the Room buffer through the uploader, which
 * schedules the upload work; the worker runs as WorkManager creates it from that request (through
 * the app's worker factory) and sends the entries to the stub server's Cloud Logging.
 */
@RunWith(RobolectricTestRunner::class)
class LoggingUploadWorkerTest {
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
     * Runs each task inline on the thread that submits it, which makes WorkManager's bookkeeping
     * synchronous.
     */
    private val direct = Executor { it.run() }
    private val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
        .setWorkerFactory(DelegatingWorkerFactory()).build()
    /**
     * Main-thread queries are allowed because buffered and store query on the test's thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, LogDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The final true asks for an in-memory work database.
     */
    private val workDatabase = WorkDatabase.create(context, direct, configuration.clock, true)
    private lateinit var uploader: GoogleCloudLogUploader

    @Before
    fun uploader() {
        // Installed before the uploader is built, so any WorkManager.getInstance call it makes,
        // and the one in runUpload, reach this instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(direct), workDatabase))
        uploader = GoogleCloudLogUploader(context, database.getLogDao(), JsonBuilder(ServiceAccountStandIn.credentials()))
    }

    /** Runs the upload work that the uploader enqueued, as WorkManager would after its delay. */
    private fun runUpload(): ListenableWorker.Result {
        // single() fails if the uploader enqueued no request under this unique name, or more than
        // one.
        val id = WorkManager.getInstance(context).getWorkInfosForUniqueWork("LoggingUploadWorkerId-DelegatingWork").get().single().id
        val spec = workDatabase.workSpecDao().getWorkSpec(id.toString())!!
        // 2 * 60 * 1000 is 120000 ms, a two-minute initial delay.
        assertEquals(2 * 60 * 1000L, spec.initialDelay)
        assertEquals(NetworkType.CONNECTED, spec.constraints.requiredNetworkType)
        val tasks = WorkManagerTaskExecutor(direct)
        // The parameters are assembled by hand from the stored spec's id and input, with no tags,
        // run attempt 0 and generation 0.
        val parameters = WorkerParameters(id, spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Unconfined, tasks, configuration.workerFactory, WorkProgressUpdater(workDatabase, tasks),
            WorkForegroundUpdater(workDatabase, WorkManagerImpl.getInstance(context).processor, tasks))
        // createWorkerWithDefaultFallback instantiates the class by its stored name when the
        // factory returns no worker.
        val worker = configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, parameters)
        // Calling doWork directly skips the delay and the network constraint checked above. The
        // cast requires the worker to be a CoroutineWorker.
        return runBlocking { (worker as CoroutineWorker).doWork() }
    }

    private fun buffered(): Int = database.query("SELECT COUNT(*) FROM LogEntry", null).use { it.moveToFirst(); it.getInt(0) }

    /** The entries the stub server holds for the stand-in's project whose text starts with [marker]. */
    private fun uploaded(marker: String): List<JsonObject> {
        // The list request asks for all entries under the project named by
        // ServiceAccountStandIn.PROJECT_ID, at the address Backend.url returns for the Cloud
        // Logging list endpoint.
        val body = """{"resourceNames":["projects/${ServiceAccountStandIn.PROJECT_ID}"]}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(Backend.url("https://logging.googleapis.com/v2/entries:list")).post(body).build()
        val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return Json.parseToJsonElement(text).jsonObject["entries"]!!.jsonArray.map { it.jsonObject }
            .filter { it["textPayload"]!!.jsonPrimitive.content.startsWith(marker) }
    }

    /**
     * Writes an entry straight into the buffer inside a transaction (the true argument), which
     * lets the test choose each entry's date.
     */
    private fun store(entry: LogEntry) = runBlocking { CoroutinesRoom.execute(database, true, DatabaseQueryTask(1, database.getLogDao(), entry)) }

    @Test
    fun theAppsLogsGoToTheBuffer() {
        // Goes through Timber, so the entry must reach the App's own logUploader buffer, not this
        // test's in-memory database.
        Timber.w("app: a log of the app")
        val logs = (context as App).logUploader.logDao.db
        val count = { logs.openHelper.readableDatabase.query("SELECT COUNT(*) FROM LogEntry WHERE message = ?", arrayOf("app: a log of the app")).use { it.moveToFirst(); it.getInt(0) } }
        // Polls for up to 5 seconds because the app's buffer is written asynchronously.
        waitOnMainLooper(5_000) { count() == 1 }
    }

    @Test
    fun bufferedEntriesAreUploadedAndTheBufferEmptied() {
        runBlocking {
            uploader.insertLog(Log.INFO, "Parking", "upload: parking started", null)
            uploader.insertLog(Log.ERROR, "Api", "upload: request failed", IllegalStateException("timeout"))
            uploader.insertLog(Log.VERBOSE, "Api", "upload: verbose detail", null)
        }
        assertEquals(3, buffered())

        assertEquals(ListenableWorker.Result.success(), runUpload())

        val entries = uploaded("upload:")
        // The verbose entry is absent, and the other two keep their insertion order.
        assertEquals(listOf("upload: parking started", "upload: request failed"), entries.map { it["textPayload"]!!.jsonPrimitive.content })
        assertEquals(listOf("INFO", "ERROR"), entries.map { it["severity"]!!.jsonPrimitive.content })
        assertEquals("projects/${ServiceAccountStandIn.PROJECT_ID}/logs/example.fuel.app", entries[0]["logName"]!!.jsonPrimitive.content)
        assertEquals("Api", entries[1]["labels"]!!.jsonObject["tag"]!!.jsonPrimitive.content)
        // Only the entry logged with an exception has a sourceLocation, and its file is where that
        // exception was created.
        assertEquals("LoggingUploadWorkerTest.kt", entries[1]["sourceLocation"]!!.jsonObject["file"]!!.jsonPrimitive.content)
        assertEquals(null, entries[0]["sourceLocation"])
        // The verbose entry is not sent, but leaves the buffer with the rest.
        assertEquals(0, buffered())
    }

    @Test
    fun entriesOlderThanTenDaysAreDroppedAndAtMostAHundredSentPerRun() {
        // 24 * 60 * 60 * 1000 is 86400000 ms, one day.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        // Eleven days old, which is past the ten-day limit.
        store(LogEntry(0, "cap: stale", null, Log.WARN, null, null, null, null, Date(now - 11 * day)))
        // 101 entries nine days old, each 1 ms newer than the last, so "cap: 0" is the oldest and
        // "cap: 100" the newest.
        for (i in 0 until 101) store(LogEntry(0, "cap: $i", null, Log.WARN, null, null, null, null, Date(now - 9 * day + i)))

        assertEquals(ListenableWorker.Result.success(), runUpload())
        // The stale entry is pruned unsent; the oldest hundred go, the newest waits.
        assertEquals((0 until 100).map { "cap: $it" }, uploaded("cap:").map { it["textPayload"]!!.jsonPrimitive.content })
        // The one left is "cap: 100".
        assertEquals(1, buffered())

        assertEquals(ListenableWorker.Result.success(), runUpload())
        // uploaded also returns the first run's entries, so last() is the one sent by this second
        // run.
        assertEquals("cap: 100", uploaded("cap:").last()["textPayload"]!!.jsonPrimitive.content)
        assertEquals(0, buffered())
    }
}
