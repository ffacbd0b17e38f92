package app.util4

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndex

/**
 * The base that the geo point and its shared instance extend; they use none of its members. Its
 * static member is Room's column look-up, which the inbox's DAO callables call by this name.
 */
open class AppHelpers {
    companion object {
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)
    }
}
