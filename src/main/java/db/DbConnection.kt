package db

/** A connection of the Room database (androidx.sqlite). */
typealias DbConnection = androidx.sqlite.SQLiteConnection
