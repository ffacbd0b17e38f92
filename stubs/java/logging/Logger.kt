// Stand-in for the Notificare SDK's module logger, which no registry serves: each module logs under
// its tag through it (the push UI's SelraToModule, the inbox's markItemAsRead). It hands on to Timber.
package logging

import timber.log.Timber

class Logger(private val tag: String) {
    /** The class that log lines are attributed to; the tag alone while unset. */
    var className: String? = null

    private val name get() = className?.let { "$tag/$it" } ?: tag

    fun log(message: String, error: Throwable?) = Timber.tag(name).d(error, message)

    fun warning(message: String, error: Throwable?) = Timber.tag(name).w(error, message)

    fun error(message: String, error: Throwable?) = Timber.tag(name).e(error, message)
}
