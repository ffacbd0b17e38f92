package material

/** Binds a query's arguments to a prepared statement. */
typealias StatementBinder = (androidx.sqlite.SQLiteStatement) -> Unit
