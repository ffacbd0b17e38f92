package app.licenseplate

import account.model.Achievement

/**
 * The state of a loaded list (achievements, active parking transactions): loading, loaded
 * (ParkingListLoaded) or failed (ErrorResult).
 */
sealed class AchievementsResult {
    /** The loaded data, or null while loading or after a failure. */
    fun dataOrNull(): Any? = (this as? ParkingListLoaded)?.data

    /** The loaded achievements, or null while loading or after a failure. */
    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<Achievement>? = dataOrNull() as List<Achievement>?
}

object ParkingListLoading : AchievementsResult() {
    override fun toString(): String = "Loading"
}

data class ParkingListLoaded(val data: Any?) : AchievementsResult() {
    val items: Any? get() = data

    @Suppress("UNCHECKED_CAST")
    val transactions: List<app.parking4.ParkingTransaction>
        get() = data as List<app.parking4.ParkingTransaction>

    override fun toString(): String = "Success(data=$data)"
}
