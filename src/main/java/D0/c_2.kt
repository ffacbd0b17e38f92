package D0

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** Shortened static helpers; here Room's column lookup (the other members are not written yet). */
object c_2 {
    /** The index of the named column in the statement's result, or -1. */
    @JvmStatic
    fun C(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /** The index of the named column in the statement's result, or -1. */
    @JvmStatic
    fun K(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)

    /** The index of the named column in the statement's result; a missing column throws. */
    @JvmStatic
    fun L(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
