package nl.qualadex.one

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import app.core3.JsonBuilder
import app.di.AppContextModule
import app.di.SingletonComponent
import app.generatedcomponent.GeneratedComponentProvider
import app.util.configureSentryOptions
import io.sentry.Sentry
import io.sentry.android.core.ActivityFramesTracker
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector
import io.sentry.util.LoadClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.evtavo.gcloggingclient.data.db.LogDatabase
import re.notifica.Notificare
import timber.log.Timber
import uploader.GoogleCloudLogUploader
import uploader.ServiceAccountStandIn

/**
 * The application: it holds the composition root and sets up logging, crash reporting, push and
 * the workers' factory.
 */
class App : Application(), GeneratedComponentProvider, Configuration.Provider {

    val component: SingletonComponent by lazy { SingletonComponent(AppContextModule(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        plantLogUpload()
        initSentry()
        Notificare.launch(this)
    }

    /** Buffers the app's logs for Cloud Logging; created with the application. */
    lateinit var logUploader: GoogleCloudLogUploader

    /**
     * Every app log goes to the log database, from which the upload work that the uploader
     * schedules sends it to Cloud Logging (signed in as the stand-in's service account).
     */
    private fun plantLogUpload() {
        val database = Room.databaseBuilder(this, LogDatabase::class.java, "logs.db").build()
        logUploader = GoogleCloudLogUploader(this, database.getLogDao(), JsonBuilder(ServiceAccountStandIn.credentials()))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                scope.launch { logUploader.insertLog(priority, tag, message, t as? Exception) }
            }
        })
    }

    /** No DSN is configured, so Sentry is set up with the app's options but stays disabled. */
    private fun initSentry() {
        val options = SentryAndroidOptions()
        options.dsn = ""
        val loadClass = LoadClass()
        val buildInfoProvider = BuildInfoProvider(options.logger)
        // The profiler that configureSentryOptions sets up reads the frame metrics from this collector.
        options.frameMetricsCollector = SentryFrameMetricsCollector(this, options.logger, buildInfoProvider)
        configureSentryOptions(options, this, buildInfoProvider, loadClass, ActivityFramesTracker(loadClass, options))
        Sentry.init(options)
    }

    /** The parking worker gets its dependencies from the component; the log workers come through DelegatingWorker. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(DelegatingWorkerFactory().apply { addFactory(component.workerFactoryProvider.get()) })
            .build()
}
