/*
 * Abstract Room database whose single member hands out a ComponentRegistry instance.
 */
package re.notifica.internal.storage.database;

import androidx.room.RoomDatabase;

import eventdao.ComponentRegistry;

public abstract class NotificareDatabase extends RoomDatabase {
    public abstract ComponentRegistry componentRegistry();
}
