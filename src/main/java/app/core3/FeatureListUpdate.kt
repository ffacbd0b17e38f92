package app.core3

import androidx.room.RoomDatabase

/** WorkManager's WorkSpec DAO under the name DatabaseQueryTask gives it: the database it queries. */
class FeatureListUpdate(@JvmField val database: RoomDatabase)
