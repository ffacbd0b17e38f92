package app.database

/** Room's query copy ([androidx.room.RoomSQLiteQuery.copyFrom]) under the name the carwash cache uses. */
typealias CacheKeyFactory = androidx.room.RoomSQLiteQuery
