package G2

import androidx.sqlite.db.SimpleSQLiteQuery

// androidx.sqlite.db's plain query under its shortened name.

typealias a_2 = SimpleSQLiteQuery

/** The query of [sql] with no bound arguments ([flags] is the compiled default-argument mask). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun a_2(sql: String, flags: Int): SimpleSQLiteQuery = SimpleSQLiteQuery(sql)
