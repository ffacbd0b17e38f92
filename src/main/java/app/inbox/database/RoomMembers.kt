package app.inbox.database

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement

// The Room and sqlite members that the DAO callables here call by their shortened names.

fun RoomDatabase.a() = assertNotMainThread()

fun RoomDatabase.b() = assertNotSuspendingTransaction()

fun RoomDatabase.c() = beginTransaction()

fun RoomDatabase.w() = setTransactionSuccessful()

fun RoomDatabase.r() = endTransaction()

fun RoomDatabase.k(): SupportSQLiteOpenHelper = openHelper

fun SupportSQLiteOpenHelper.B0(): SupportSQLiteDatabase = writableDatabase

fun SupportSQLiteDatabase.E(sql: String): SupportSQLiteStatement = compileStatement(sql)

fun SupportSQLiteStatement.o(index: Int, value: Long) = bindLong(index, value)

fun SupportSQLiteStatement.y(index: Int, value: String) = bindString(index, value)

fun SupportSQLiteStatement.D(): Int = executeUpdateDelete()

fun SharedSQLiteStatement.a(): SupportSQLiteStatement = acquire()

fun SharedSQLiteStatement.j(statement: SupportSQLiteStatement) = release(statement)

fun <T> EntityInsertionAdapter<T>.o(entity: T) = insert(entity)
