/*
 * Buffers app log lines in a Room database and sends them to Google Cloud Logging. insertLog
 * stores each line with this instance's session id. Construction registers a LoggingUploadWorker
 * factory under WORKER_ID, then enqueues one delayed, network-bound DelegatingWorker job that
 * resolves the worker through that registry. uploadEntries turns stored rows into Cloud Logging
 * entries, shrinks any entry whose JSON exceeds 250000 bytes, and posts them all in one
 * entries:write request authorised by a refreshed service-account token. deleteByIds removes rows
 * by id. Registration has to come before scheduling so the delegating worker can find its factory.
 */
package uploader

import app.config.Backend
import app.inbox.database.DatabaseQueryTask
import app.data.logs.LogEntry
import app.data.logs.PageNavigationAccessibility
import app.data.logs.db
import model.FuelingLocationPriceDTOCompanion
import app.gclog.model.GcEntriesWriteRequest
import app.gclog.model.GcLogEntry
import app.gclog.model.LogEntrySourceLocation
import app.gclog.model.MonitoredResource
import android.os.Build
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.core3.JsonBuilder
import com.google.auth.oauth2.ServiceAccountCredentials
import logging.ParkingFiltersLogger
import java.time.Duration
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import android.content.Context
import nl.evtavo.gcloggingclient.data.db.LogDatabase_Impl
import nl.evtavo.gcloggingclient.worker.DelegatingWorker
import nl.evtavo.gcloggingclient.worker.LoggingUploadWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.utf8Size

class GoogleCloudLogUploader constructor(
    app: Context,
    val logDao: PageNavigationAccessibility,
    private val credentials: JsonBuilder
) {

    private val workManager: WorkManager = WorkManager.getInstance(app)

    /**
     * Generated once per instance, so every entry written through this uploader carries the same
     * sessionId label.
     */
    private val sessionId = UUID.randomUUID().toString()

    init {
        // The upload work runs through DelegatingWorker, which asks the registry for its worker.
        DelegatingWorker.workerRegistry.register(WORKER_ID) { context, _, parameters ->
            LoggingUploadWorker(this, context, parameters)
        }
        scheduleWorker()
    }

    suspend fun insertLog(priority: Int, tag: String?, message: String, throwable: Exception?) {
        // The message is capped at 4,000,000 characters. File, line and method come from the
        // throwable's first stack frame and stay null when there is no throwable.
        val logEntry = LogEntry(
            id = 0,
            message = message.take(MAX_LOG_SIZE_LOCAL),
            priority = priority,
            tag = tag,
            sourceLocationFile = throwable?.stackTrace?.firstOrNull()?.fileName,
            sourceLocationLine = throwable?.stackTrace?.firstOrNull()?.lineNumber,
            sourceLocationFunction = throwable?.stackTrace?.firstOrNull()?.methodName,
            sessionId = sessionId,
            created = Date()
        )
        // The task runs inside a Room transaction on the DAO's database.
        CoroutinesRoom.execute(logDao.db as LogDatabase_Impl, true, DatabaseQueryTask(1, logDao, logEntry))
    }

    suspend fun deleteByIds(ids: List<LogEntry>) {
        CoroutinesRoom.execute(logDao.db as LogDatabase_Impl, true, DatabaseQueryTask(3, logDao, ids.map { it.id }))
    }

    fun scheduleWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val input = Data.Builder()
            .putString("WORKER_CLASS_NAME", LoggingUploadWorker::class.qualifiedName)
            .putString("WORKER_ID", WORKER_ID)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<DelegatingWorker>()
            .setInitialDelay(Duration.ofMinutes(2))
            .setConstraints(constraints)
            .setInputData(input)
            .build()

        // With KEEP, an existing pending or running job under this name stays in place and the new
        // request is dropped, so repeated calls do not stack jobs. The job waits two minutes and
        // for a connected network.
        workManager.enqueueUniqueWork(
            "$WORKER_ID-DelegatingWork",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }

    @Throws(Exception::class)
    fun uploadEntries(entries: List<LogEntry>) {
        // Refresh Google Cloud Logging
        val googleCredentials = (credentials.credentials as ServiceAccountCredentials)
        try {
            // Refresh errors are logged and rethrown so the caller sees the upload fail.
            googleCredentials.refreshIfExpired()
        } catch (e: Exception) {
            ParkingFiltersLogger.logErrorWithThrowable(TAG, "Refresh Google Cloud Logging token", e)
            throw e
        }

        val projectId = googleCredentials.projectId

        val logEntries = ArrayList<GcLogEntry>()
        // Entries below DEBUG priority, such as VERBOSE, are skipped.
        entries.forEach { logEntry ->
            if (logEntry.priority < Log.DEBUG) return@forEach

            val labels = mutableMapOf("version" to "1.11.4",
                "platform" to "Android",
                "device" to "${Build.MANUFACTURER} - ${Build.MODEL} - SDK: ${Build.VERSION.SDK_INT}"
            )

            labels["flavor"] = "prod"
            logEntry.tag?.let { tag -> labels["tag"] = tag }
            logEntry.sessionId?.let { sessionId -> if (!sessionId.isNullOrEmpty()) labels["sessionId"] = sessionId }

            // A source location is sent only when at least one of file, line or function is set.
            val sourceLocation = logEntry.run {
                if (sourceLocationFile != null || sourceLocationLine != null || sourceLocationFunction != null)
                LogEntrySourceLocation(
                    file = sourceLocationFile,
                    line = sourceLocationLine,
                    function = sourceLocationFunction
                ) else null
            }

            var entry: GcLogEntry
            var entrySize: Long
            // max counts passes. The first pass encodes the full message, and each retry drops
            // (message byte size − 250000) + max×5000 characters from its end. For a 300000-byte
            // message whose entry is still too large, pass two drops 55000 characters and pass
            // three drops 60000, until the encoded entry is at most 250000 bytes.
            var max = 0
            do {
                // every further pass drops a larger tail of the message
                val message = if (max > 0) {
                    logEntry.message.dropLast((logEntry.message.utf8Size().toInt() - 250000) + (max * 5000))
                } else logEntry.message
                entry =  GcLogEntry(
                    logName = "projects/${projectId}/logs/example.fuel.app",
                    labels = labels,
                    severity = when (logEntry.priority) {
                        Log.DEBUG -> FuelingLocationPriceDTOCompanion.DEBUG
                        Log.INFO -> FuelingLocationPriceDTOCompanion.INFO
                        Log.WARN -> FuelingLocationPriceDTOCompanion.WARNING
                        Log.ERROR -> FuelingLocationPriceDTOCompanion.ERROR
                        else -> FuelingLocationPriceDTOCompanion.DEFAULT
                    },
                    resource = MonitoredResource(labels = mapOf("project_id" to googleCredentials.projectId!!)),
                    timestamp = logEntry.created,
                    textPayload = message,
                    sourceLocation = sourceLocation
                )
                // Size is measured on the serialized JSON of the whole entry, so labels and
                // metadata count against the limit too.
                entrySize = Json.encodeToString(GcLogEntry.serializer(), entry).utf8Size()
                if (max > 0) {
                    Log.d(TAG, "Log entry to large $entrySize, reducing size")
                }
                max ++
            } while (entrySize > GCL_LOG_MAX_SIZE) // make sure entry size is not over GCL size limit

            logEntries.add(entry)
        }

        // No request is sent when the list is empty or every entry was filtered out.
        if (logEntries.isNotEmpty()) {
            val r =  Json.encodeToString(GcEntriesWriteRequest.serializer(), GcEntriesWriteRequest(logEntries))
            val body = r.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url(Backend.url("https://logging.googleapis.com/v2/entries:write"))
                .header("Authorization", "Bearer " + googleCredentials.accessToken!!.tokenValue)
                .method("POST", body)
                .build()

            // use closes the response. A non-success status logs the response body and throws, so
            // the failure reaches the caller.
            runBlockingWrite(request).use { response ->
                if (!response.isSuccessful) {
                    val bodyString = response.body?.string()
                    ParkingFiltersLogger.logError(TAG, "Failed $response, $bodyString")
                    throw Exception("Failed to write logging entries")
                }
            }
        }
    }

    private fun runBlockingWrite(request: Request): Response {
        // Blocks the calling thread until the call finishes on the IO dispatcher, using the HTTP
        // client supplied by credentials.
        return runBlocking(Dispatchers.IO) {
            return@runBlocking async {
                credentials.getHttpClient().newCall(request).execute()
            }.await()
        }
    }

    companion object {
        val WORKER_ID = "LoggingUploadWorkerId"
        private val TAG = "GoogleCloudLogging"
        private const val MAX_LOG_SIZE_LOCAL = 4000000
        /**
         * Per-entry byte limit enforced by the trimming loop in uploadEntries; MAX_LOG_SIZE_LOCAL
         * caps stored messages in characters.
         */
        private const val GCL_LOG_MAX_SIZE = 250000
    }

}
