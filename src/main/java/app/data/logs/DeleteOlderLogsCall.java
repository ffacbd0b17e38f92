/*
 * Runs one shared delete statement against the log database inside a transaction, with a single
 * value bound, and traces the call as a Sentry child span when a span is already active. The
 * holder passed in supplies both pieces: data2 the shared statement and data the database.
 */
package app.data.logs;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import app.inbox.database.SharedStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import nl.evtavo.gcloggingclient.data.db.LogDatabase_Impl;

import r9.C_2;

import androidx.room.RoomDatabase;

public final class DeleteOlderLogsCall implements Callable {

    // Fields
    public final PageNavigationAccessibility database;
    /**
     * Bound to placeholder 1 of the shared statement; it is the only value bound.
     */
    public final long cutoffTime;

    public DeleteOlderLogsCall(PageNavigationAccessibility database, long cutoffTime) {
        this.database = database;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object call() {
        // With no active parent span no child span is made, and every tracing step below is
        // skipped.
        ISpan parentSpan = Sentry.getSpan();
        ISpan tracer$iv =
                parentSpan != null
                        ? parentSpan.startChild(
                        "db.sql.room",
                        "nl.evtavo.gcloggingclient.data.db.LogDao")
                        : null;
        SharedSQLiteStatement __db =
                (SharedStatement)
                        this.database.data2;

        RoomDatabase db =
                (LogDatabase_Impl)
                        this.database.data;

        SupportSQLiteStatement _stmt =
                __db.acquire();

        // Binding happens before the transaction opens, on the statement just taken from the
        // shared holder.
        _stmt.bindLong(1, this.cutoffTime);

        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is not reached, so endTransaction rolls
                // the delete back and the span finishes without an OK status.
                db.setTransactionSuccessful();
                if (tracer$iv != null) {
                    tracer$iv.setStatus(
                            SpanStatus.OK);
                }

            } finally {
                db.endTransaction();
                if (tracer$iv != null) {
                    tracer$iv.finish();
                }
            }
        } finally {
            // Release sits in the outer finally so the statement goes back to the holder even when
            // the transaction fails.
            __db.release(_stmt);
        }

        return C_2.a;
    }
}
