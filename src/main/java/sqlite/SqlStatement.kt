package sqlite

/** A prepared statement of the SQLite driver, as Room's column helpers read it. */
typealias SqlStatement = androidx.sqlite.SQLiteStatement
