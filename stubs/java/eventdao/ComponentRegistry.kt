// Stand-in for the Notificare SDK's events DAO (re.notifica.internal.storage.database.dao.NotificareEventsDao),
// which the tree only names: the database that DatabaseQueryTask reads the stored events from.
package eventdao

import androidx.room.RoomDatabase

class ComponentRegistry(@JvmField val database: RoomDatabase)
