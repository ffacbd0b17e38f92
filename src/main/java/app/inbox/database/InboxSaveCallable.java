package app.inbox.database;

import io.sentry.A2_2;
import io.sentry.g0_2;
import io.sentry.y1_2;

import java.util.concurrent.Callable;

import app.common.UnitValue;
import app.dbcore.SqlDatabase;
import app.inbox.InboxItemEntity;

import re.notifica.inbox.internal.database.InboxDatabase_Impl;

/**
 * Type 0 inserts entry through the DAO's insertAdapter. Any other type updates it through
 * updateAdapter. Each call runs in its own transaction.
 */
public final class InboxSaveCallable implements Callable {
    public final InboxItemEntity entry;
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
                g0_2 child = null;
                g0_2 parent = y1_2.c();
                if (parent != null) {
                    child = parent.u("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                SqlDatabase database = (InboxDatabase_Impl) this.dao.database;
                // If the adapter call throws, setTransactionSuccessful and the OK status are
                // skipped. endTransaction and the span finish still run.
                database.beginTransaction();
                try {
                    ((InboxInsertAdapter) this.dao.insertAdapter).insert(this.entry);
                    database.setTransactionSuccessful();
                    if (child != null) {
                        child.a(A2_2.OK);
                    }
                } finally {
                    database.endTransaction();
                    if (child != null) {
                        child.x();
                    }
                }
                // The adapter's result is not passed back, and callers only get
                // UnitValue.INSTANCE.
                return UnitValue.INSTANCE;
            default:
                g0_2 parent2 = y1_2.c();
                g0_2 child2 = null;
                if (parent2 != null) {
                    child2 = parent2.u("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                SqlDatabase database2 = (InboxDatabase_Impl) this.dao.database;
                // Same pattern as case 0, applied to the update of an existing row.
                database2.beginTransaction();
                try {
                    ((InboxUpdateAdapter) this.dao.updateAdapter).update(this.entry);
                    database2.setTransactionSuccessful();
                    if (child2 != null) {
                        child2.a(A2_2.OK);
                    }
                } finally {
                    database2.endTransaction();
                    if (child2 != null) {
                        child2.x();
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
