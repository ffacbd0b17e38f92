package app.core2

/** Runs pending work when polled (runSuspendPoll). */
interface SyncRunner {
    fun poll()
}
