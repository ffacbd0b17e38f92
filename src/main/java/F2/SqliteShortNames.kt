package F2

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The calls that the database code makes on androidx.sqlite's connection and statement, under
// their shortened names.

fun SQLiteConnection.J0(sql: String): SQLiteStatement = prepare(sql)

fun SQLiteStatement.c0(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.o(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.j(value: Double, index: Int) = bindDouble(index, value)

fun SQLiteStatement.k(index: Int) = bindNull(index)

fun SQLiteStatement.w(index: Int): String = getText(index)

fun SQLiteStatement.u0(): Boolean = step()
