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
        /** The parking zones' nearby download has begun (FetchNearbyParkingJob); IDLE when the last one ends. */
        val LOADING: SyncTrigger get() = STARTED

        /**
         * Charging rows of one asset group or of the delta are written, the sync still running:
         * the map redraws them (MapStateCollector's charging kind loads them on IDLE).
         */
        val CHARGING_LOCATIONS: SyncTrigger get() = IDLE
        val CHARGING_LOCATIONS_UPDATED: SyncTrigger get() = IDLE
    }
}
