package selrato

import timber.log.Timber

/** The push UI's logger under its shortened name: [a] is the logger, whose [a] logs a debug line. */
class a_2 private constructor() {
    fun a(message: String, error: Throwable?) {
        Timber.tag("NotificareSelraTo").d(error, message)
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
