package H9

import androidx.room.util.appendPlaceholders

/** Shortened static helpers; here Room's placeholder list (the other members are not written yet). */
object b_2 {
    /** Appends count comma-separated "?" to the builder. */
    @JvmStatic
    fun t(builder: StringBuilder, count: Int) = appendPlaceholders(builder, count)
}
