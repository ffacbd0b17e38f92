package app.storage

/** Room's migration from one schema version to the next, under the name the schema steps use. */
typealias VersionMigration = androidx.room.migration.Migration
