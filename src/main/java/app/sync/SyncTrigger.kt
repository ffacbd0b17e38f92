package app.sync

/**
 * The state of a background sync of map data (charging, fueling, carwash), as the repositories
 * emit it and the map collects it.
 */
enum class SyncTrigger {
    IDLE,
    STARTED,
    FINISHED,
    FAILED;

    companion object {
        val Idle: SyncTrigger get() = IDLE
        val Started: SyncTrigger get() = STARTED
        val Completed: SyncTrigger get() = FINISHED
        val Failed: SyncTrigger get() = FAILED
    }
}
