package app.data.logs;

import G2.i_2;

import J7.w_2;

import app.inbox.database.SharedStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import nl.evtavo.gcloggingclient.data.db.LogDatabase_Impl;

import r9.C_2;

import v2.K_2;

public final class DeleteOlderLogsCall implements Callable {

    // Fields
    public final PageNavigationAccessibility database;
    public final long cutoffTime;

    public DeleteOlderLogsCall(PageNavigationAccessibility database, long cutoffTime) {
        this.database = database;
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object call() {
        // A child span opens only when a Sentry span is active. Every tracer use below is
        // null-guarded for the case where none is active.
        ISpan parentSpan = Sentry.getSpan();
        ISpan tracer$iv =
                parentSpan != null
                        ? parentSpan.startChild(
                        "db.sql.room",
                        "nl.evtavo.gcloggingclient.data.db.LogDao")
                        : null;
        w_2 __db =
                (SharedStatement)
                        this.database.data2;

        K_2 db =
                (LogDatabase_Impl)
                        this.database.data;

        i_2 _stmt =
                __db.a();

        // Binds cutoffTime to the first statement parameter, since SQLite parameter indexes start
        // at 1.
        _stmt.o(1, this.cutoffTime);

        try {
            db.c();
            // If D() throws, the OK status is never set, but the finally still calls r() and
            // finishes the span.
            try {
                _stmt.D();
                db.w();
                if (tracer$iv != null) {
                    tracer$iv.setStatus(
                            SpanStatus.OK);
                }

            } finally {
                db.r();
                if (tracer$iv != null) {
                    tracer$iv.finish();
                }
            }
        } finally {
            // The statement is handed back through j() even when the inner block throws.
            __db.j(_stmt);
        }

        return C_2.a;
    }
}
