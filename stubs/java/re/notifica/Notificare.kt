// Stand-in for the Notificare SDK (re.notifica), which no registry serves: the core object that the app
// listens to. There is no Notificare service behind it; launch tells the listeners that it is
// ready, after the launch call has returned, as the real service does once it has started.
package re.notifica

import android.content.Context
import android.os.Handler
import android.os.Looper
import re.notifica.inbox.internal.NotificareInboxImpl
import re.notifica.models.NotificareApplication
import java.util.concurrent.CopyOnWriteArrayList

object Notificare {
    interface Listener {
        fun onReady(application: NotificareApplication)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    var application: NotificareApplication? = null
        private set

    val isReady: Boolean
        get() = application != null

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** Starts the service for the app of [context]; the listeners hear onReady on the main thread. */
    fun launch(context: Context) {
        val appContext = context.applicationContext ?: context
        NotificareInboxImpl.open(appContext)
        val ready = NotificareApplication(
            appContext.packageName,
            appContext.applicationInfo.loadLabel(appContext.packageManager).toString(),
        )
        mainHandler.post {
            application = ready
            listeners.forEach { it.onReady(ready) }
        }
    }
}
