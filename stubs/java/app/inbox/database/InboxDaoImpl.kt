// Stand-in for the Notificare SDK's inbox DAO (re.notifica.inbox.internal.database.dao.InboxDao),
// which the SDK's own database creates and the tree only names: the fields that the DAO callables
// and adapters of app/inbox/database read.
package app.inbox.database

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class InboxDaoImpl {
    @JvmField
    var converters: Any? = null

    lateinit var database: RoomDatabase

    lateinit var updateStatement: SharedSQLiteStatement
}
