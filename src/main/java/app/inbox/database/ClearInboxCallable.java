/*
 * Executes one of the DAO's two bulk statements and returns UnitValue.INSTANCE as a void-like
 * result. The type given at construction chooses the statement: 0 uses clearStatement, and any
 * other value uses clearAllStatement. Both branches run the same steps in the same order: acquire
 * the shared statement, begin the transaction, execute it, mark success, end the transaction and
 * finish the span, then release the statement.
 */
package app.inbox.database;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import app.common.UnitValue;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import re.notifica.inbox.internal.database.InboxDatabase_Impl;

/**
 * Runs one of the DAO's shared statements inside a transaction, traced by a Sentry child span.
 */
public final class ClearInboxCallable implements Callable {
    /**
     * Selects the branch in call(). 0 runs clearStatement; any other value runs clearAllStatement.
     */
    public final int type;
    public final InboxDaoImpl dao;

    public ClearInboxCallable(app.inbox.database.InboxDaoImpl inboxDaoImpl, int i) {
        this.type = i;
        this.dao = inboxDaoImpl;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // A child span is created only when a Sentry span is current. Otherwise child
                // stays null, and each later span call in this branch checks for that.
                ISpan parent = Sentry.getSpan();
                ISpan child = null;
                if (parent != null) {
                    child = parent.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                InboxDaoImpl inboxDaoImpl = this.dao;
                SharedSQLiteStatement sharedStatement = (SharedStatement) inboxDaoImpl.clearStatement;
                RoomDatabase __db = (InboxDatabase_Impl) inboxDaoImpl.database;
                // The acquired statement is given back in the outer finally, so it is released
                // even if beginTransaction or the execution throws.
                SupportSQLiteStatement _stmt = sharedStatement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Success is marked only after the statement has run. If
                        // executeUpdateDelete throws, this step is skipped, endTransaction rolls
                        // the work back, and the span never gets the OK status.
                        __db.setTransactionSuccessful();
                        if (child != null) {
                            child.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        // Ending the transaction and finishing the span sit in finally, so both
                        // happen on failure as well as on success.
                        __db.endTransaction();
                        if (child != null) {
                            child.finish();
                        }
                    }
                } finally {
                    sharedStatement.release(_stmt);
                }
                return UnitValue.INSTANCE;
            // Same sequence as case 0, but against clearAllStatement.
            default:
                ISpan parent2 = Sentry.getSpan();
                ISpan child2 = null;
                if (parent2 != null) {
                    child2 = parent2.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao");
                }
                InboxDaoImpl inboxDaoImpl2 = this.dao;
                RoomDatabase __db2 = (InboxDatabase_Impl) inboxDaoImpl2.database;
                SharedSQLiteStatement sharedStatement2 = (SharedStatement) inboxDaoImpl2.clearAllStatement;
                SupportSQLiteStatement _stmt2 = sharedStatement2.acquire();
                try {
                    __db2.beginTransaction();
                    try {
                        _stmt2.executeUpdateDelete();
                        __db2.setTransactionSuccessful();
                        if (child2 != null) {
                            child2.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        __db2.endTransaction();
                        if (child2 != null) {
                            child2.finish();
                        }
                    }
                } finally {
                    sharedStatement2.release(_stmt2);
                }
                return UnitValue.INSTANCE;
        }
    }
}
