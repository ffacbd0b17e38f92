package database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

// Room's classes under the names the log database uses.

typealias CancelableTask = InvalidationTracker

typealias MapActions = RoomOpenHelper

typealias ParkingFilters = DatabaseConfiguration
