/*
 * Abstract Room database whose single member hands out the InboxDaoImpl data-access object.
 */
package re.notifica.inbox.internal.database;

import androidx.room.RoomDatabase;

import app.inbox.database.InboxDaoImpl;

public abstract class InboxDatabase extends RoomDatabase {
    public abstract InboxDaoImpl inboxDao();
}
