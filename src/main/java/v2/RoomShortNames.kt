package v2

import android.content.Context
import androidx.room.EntityInsertAdapter
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Room's classes under their shortened names.

typealias K_2 = RoomDatabase

/** Room's insert adapter whose members are written as d (the query), b (binding) and g (insert). */
abstract class f_2<T : Any> : EntityInsertAdapter<T>() {
    abstract fun d(): String

    abstract fun b(statement: SQLiteStatement, value: T)

    override fun createQuery(): String = d()

    override fun bind(statement: SQLiteStatement, entity: T) = b(statement, entity)

    fun g(connection: SQLiteConnection, items: Iterable<T?>?) = insert(connection, items)

    companion object {
        /** Room.databaseBuilder */
        @JvmStatic
        fun <D : RoomDatabase> e(context: Context, databaseClass: Class<D>, name: String): RoomDatabase.Builder<D> =
            Room.databaseBuilder(context, databaseClass, name)
    }
}
