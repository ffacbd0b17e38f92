/*
 * Writes one InboxItemEntity through the DAO's adapters inside a Room transaction, traced by a
 * Sentry child span when a span is active. Type 0 passes the entry to insertAdapter, and any other
 * type passes it to updateAdapter. Both branches begin the transaction, write, mark success, then
 * end the transaction and finish the span in finally, and return UnitValue.INSTANCE.
 */
package app.inbox.database;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import app.common.UnitValue;
import androidx.room.RoomDatabase;
import app.inbox.InboxItemEntity;

import re.notifica.inbox.internal.database.InboxDatabase_Impl;

public final class InboxSaveCallable implements Callable {
    public final InboxItemEntity entry;
    /**
     * 0 inserts the entry; any other value updates the row that matches its id.
     */
    public final int type;
    public final InboxDaoImpl dao;

    public InboxSaveCallable(app.inbox.database.InboxDaoImpl inboxDaoImpl, InboxItemEntity inboxItemEntity, int i) {
        this.type = i;
        this.dao = inboxDaoImpl;
        this.entry = inboxItemEntity;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ISpan child = null;
                ISpan parent = Sentry.getSpan();
                if (parent != null) {
                    child = parent.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                RoomDatabase database = (InboxDatabase_Impl) this.dao.database;
                // The transaction begins before the try, so endTransaction in finally runs only
                // for a transaction that was actually started.
                database.beginTransaction();
                try {
                    ((InboxInsertAdapter) this.dao.insertAdapter).insert(this.entry);
                    // Success is marked only after insert returns. If insert throws,
                    // endTransaction rolls back and the span never gets the OK status.
                    database.setTransactionSuccessful();
                    if (child != null) {
                        child.setStatus(SpanStatus.OK);
                    }
                } finally {
                    database.endTransaction();
                    if (child != null) {
                        child.finish();
                    }
                }
                return UnitValue.INSTANCE;
            default:
                ISpan parent2 = Sentry.getSpan();
                ISpan child2 = null;
                if (parent2 != null) {
                    child2 = parent2.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                RoomDatabase database2 = (InboxDatabase_Impl) this.dao.database;
                database2.beginTransaction();
                try {
                    ((InboxUpdateAdapter) this.dao.updateAdapter).handle(this.entry);
                    database2.setTransactionSuccessful();
                    if (child2 != null) {
                        child2.setStatus(SpanStatus.OK);
                    }
                } finally {
                    // Runs whether or not the update succeeded, so the transaction is always
                    // closed and the span finished.
                    database2.endTransaction();
                    if (child2 != null) {
                        child2.finish();
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
