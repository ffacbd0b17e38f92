package sql

/** A raw Room query: its SQL and the function that binds its arguments. */
typealias SqlHelper = androidx.room.RoomRawQuery
