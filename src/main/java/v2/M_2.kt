package v2

import androidx.room.RoomSQLiteQuery

/** Room's pooled query under its shortened name; b hands it back to the pool. */
typealias M_2 = RoomSQLiteQuery

fun RoomSQLiteQuery.b() = release()
