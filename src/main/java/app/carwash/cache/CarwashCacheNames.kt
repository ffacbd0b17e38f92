package app.carwash.cache

import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery

/** A carwash location found in the map's bounds. */
typealias CarwashLocationEntry = carwash.CarwashLocationEntity

/** The copy of a built query as Room runs it, under the name the carwash cache calls. */
fun RoomSQLiteQuery.toRawQuery(): RoomRawQuery = toRoomRawQuery()
