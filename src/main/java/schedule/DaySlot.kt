package schedule

/**
 * One day of a week schedule; [dayOfWeek] runs from 0 for Monday to 6 for Sunday. Only the day is
 * read in the tree; the other fields (an id, whether the day is on, its time) are as the empty
 * slot builds them.
 */
data class DaySlot(
    val id: String?,
    val dayOfWeek: Int,
    val enabled: Boolean,
    val time: String?,
)
