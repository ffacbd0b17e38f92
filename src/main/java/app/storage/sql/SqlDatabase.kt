package app.storage.sql

import androidx.sqlite.db.SupportSQLiteDatabase

/** The database a migration step runs its SQL on. */
typealias SqlDatabase = SupportSQLiteDatabase

fun SupportSQLiteDatabase.execSql(sql: String) = execSQL(sql)
