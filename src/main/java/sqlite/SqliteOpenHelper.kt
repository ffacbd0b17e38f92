package sqlite

/** androidx.sqlite's open helper under the name the log database uses. */
typealias SqliteOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
