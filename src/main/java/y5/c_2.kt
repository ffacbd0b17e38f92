package y5

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Shortened static helpers; here Room's cursor column lookup (the other members are not written yet). */
object c_2 {
    /** The index of the named column in the cursor; throws when the cursor has no such column. */
    @JvmStatic
    fun s(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
