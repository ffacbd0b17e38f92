/*
 * Reads inbox rows through Room and turns them into InboxItemEntity objects, tracing each query
 * with a Sentry child span when a span is active. Type 0 returns an ArrayList of all rows the
 * query yields. Any other type returns the first row as a single entity, or null when there are no
 * rows. For every row, the notification JSON is rebuilt with ObjectFactory.loadNotification and
 * the time and expires values go through i_2.o. A null notification or a null time aborts the
 * whole call with IllegalStateException. Types other than 0 release the RoomSQLiteQuery at the end
 * of call(); type 0 releases it only in finalize.
 */
package app.inbox.database;

import android.database.Cursor;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.hints.i_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.core.ObjectFactory;
import androidx.room.RoomSQLiteQuery;
import app.fuel.compose.SharedUtils;
import app.inbox.InboxItemEntity;
import app.util4.AppHelpers;

import re.notifica.inbox.internal.database.InboxDatabase_Impl;
import re.notifica.models.NotificareNotification;

public final class InboxQueryCallable implements Callable {
    /**
     * Bound query to run. This callable releases it, either after a single-row read (types other
     * than 0) or in finalize (type 0).
     */
    public final RoomSQLiteQuery params;
    /**
     * 0 reads every row into a list; any other value reads only the first row.
     */
    public final int type;
    public final InboxDaoImpl dao;

    public InboxQueryCallable(app.inbox.database.InboxDaoImpl inboxDaoImpl, RoomSQLiteQuery cacheIndex, int i) {
        this.type = i;
        this.dao = inboxDaoImpl;
        this.params = cacheIndex;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                ISpan parent = Sentry.getSpan();
                // child stays null when no Sentry span is current, and each later use in this
                // branch checks for that.
                ISpan child = parent != null ? parent.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao") : null;
                InboxDaoImpl inboxDaoImpl = this.dao;
                // The cursor returned here must be closed in the finally below, on both success
                // and failure.
                Cursor _cursor = SharedUtils.queryCursor((InboxDatabase_Impl) inboxDaoImpl.database, this.params);
                try {
                    // Column positions are looked up once by name before iterating, so each row
                    // read uses fixed indices that do not depend on the order of the SELECT's
                    // columns.
                    int _cursorIndexOfId = AppHelpers.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfNotificationId = AppHelpers.getColumnIndexOrThrow(_cursor, "notification_id");
                    int _cursorIndexOfNotification = AppHelpers.getColumnIndexOrThrow(_cursor, "notification");
                    int _cursorIndexOfTime = AppHelpers.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfOpened = AppHelpers.getColumnIndexOrThrow(_cursor, "opened");
                    int _cursorIndexOfExpires = AppHelpers.getColumnIndexOrThrow(_cursor, "expires");
                    int _cursorIndexOfVisible = AppHelpers.getColumnIndexOrThrow(_cursor, "visible");
                    // Presized to the cursor's row count. For example, 3 rows give capacity 3 and,
                    // if each row passes the null checks, a 3-element list.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.getString(_cursorIndexOfId);
                        String _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
                        // A SQL NULL in the notification column is passed on as null rather than
                        // read with getString.
                        String _tmp = _cursor.isNull(_cursorIndexOfNotification) ? null : _cursor.getString(_cursorIndexOfNotification);
                        // A null result, whether from a NULL column or from content that
                        // loadNotification does not turn into an object, rejects the row below.
                        // The exception ends the whole call, so no partial list is returned.
                        NotificareNotification loadNotification = ObjectFactory.loadNotification(_tmp);
                        if (loadNotification != null) {
                            Long _tmp2 = _cursor.isNull(_cursorIndexOfTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfTime));
                            // time is required. A NULL column gives a null Long, and if i_2.o
                            // returns null for it, the call throws instead of building the entity.
                            Date _tmpTime = i_2.o(_tmp2);
                            if (_tmpTime != null) {
                                // Booleans are stored as integers, so any nonzero value reads as
                                // true.
                                boolean _tmpOpened = _cursor.getInt(_cursorIndexOfOpened) != 0;
                                Long _tmp3 = _cursor.isNull(_cursorIndexOfExpires) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpires));
                                // expires is optional, so a null Date here goes into the entity
                                // without a check.
                                Date _tmpExpires = i_2.o(_tmp3);
                                boolean _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0;
                                _result.add(new InboxItemEntity(_tmpId, _tmpNotificationId, loadNotification, _tmpTime, _tmpOpened, _tmpExpires, _tmpVisible));
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 're.notifica.models.NotificareNotification', but it was NULL.");
                        }
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the span finished even when a row check throws.
                    // params is deliberately left unreleased in this branch.
                    _cursor.close();
                    if (child != null) {
                        child.finish();
                    }
                }
            case 1:
                ISpan parent2 = Sentry.getSpan();
                Object obj2 = null;
                ISpan child2 = parent2 != null ? parent2.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao") : null;
                Cursor _cursor2 = SharedUtils.queryCursor((InboxDatabase_Impl) this.dao.database, this.params);
                try {
                    int _cursorIndexOfId2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfNotificationId2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "notification_id");
                    int _cursorIndexOfNotification2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "notification");
                    int _cursorIndexOfTime2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "time");
                    int _cursorIndexOfOpened2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "opened");
                    int _cursorIndexOfExpires2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "expires");
                    int _cursorIndexOfVisible2 = AppHelpers.getColumnIndexOrThrow(_cursor2, "visible");
                    // Only the first row is read, and any further rows are ignored. An empty
                    // result skips this block, so null is returned.
                    if (_cursor2.moveToFirst()) {
                        String _tmpId2 = _cursor2.getString(_cursorIndexOfId2);
                        String _tmpNotificationId2 = _cursor2.getString(_cursorIndexOfNotificationId2);
                        String _tmp4 = _cursor2.isNull(_cursorIndexOfNotification2) ? null : _cursor2.getString(_cursorIndexOfNotification2);
                        NotificareNotification loadNotification2 = ObjectFactory.loadNotification(_tmp4);
                        if (loadNotification2 != null) {
                            Long _tmp5 = _cursor2.isNull(_cursorIndexOfTime2) ? null : Long.valueOf(_cursor2.getLong(_cursorIndexOfTime2));
                            Date _tmpTime2 = i_2.o(_tmp5);
                            if (_tmpTime2 != null) {
                                boolean _tmpOpened2 = _cursor2.getInt(_cursorIndexOfOpened2) != 0;
                                Long _tmp6 = _cursor2.isNull(_cursorIndexOfExpires2) ? null : Long.valueOf(_cursor2.getLong(_cursorIndexOfExpires2));
                                Date _tmpExpires2 = i_2.o(_tmp6);
                                boolean _tmpVisible2 = _cursor2.getInt(_cursorIndexOfVisible2) != 0;
                                obj2 = new InboxItemEntity(_tmpId2, _tmpNotificationId2, loadNotification2, _tmpTime2, _tmpOpened2, _tmpExpires2, _tmpVisible2);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 're.notifica.models.NotificareNotification', but it was NULL.");
                        }
                    }
                    // Holds either the single entity built above or null when the cursor had no
                    // rows.
                    return obj2;
                } finally {
                    _cursor2.close();
                    if (child2 != null) {
                        child2.finish();
                    }
                    // The query is handed back after this single read, so a second call on the
                    // same callable would run a query that has already been released.
                    this.params.release();
                }
            // The same single-row read as case 1, with the same null checks and the same release
            // of params afterwards.
            default:
                ISpan parent3 = Sentry.getSpan();
                Object obj3 = null;
                ISpan child3 = parent3 != null ? parent3.startChild("db.sql.room", "re.notifica.inbox.internal.database.dao.InboxDao") : null;
                Cursor _cursor3 = SharedUtils.queryCursor((InboxDatabase_Impl) this.dao.database, this.params);
                try {
                    int _cursorIndexOfId3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "id");
                    int _cursorIndexOfNotificationId3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "notification_id");
                    int _cursorIndexOfNotification3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "notification");
                    int _cursorIndexOfTime3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "time");
                    int _cursorIndexOfOpened3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "opened");
                    int _cursorIndexOfExpires3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "expires");
                    int _cursorIndexOfVisible3 = AppHelpers.getColumnIndexOrThrow(_cursor3, "visible");
                    if (_cursor3.moveToFirst()) {
                        String _tmpId3 = _cursor3.getString(_cursorIndexOfId3);
                        String _tmpNotificationId3 = _cursor3.getString(_cursorIndexOfNotificationId3);
                        String _tmp7 = _cursor3.isNull(_cursorIndexOfNotification3) ? null : _cursor3.getString(_cursorIndexOfNotification3);
                        NotificareNotification loadNotification3 = ObjectFactory.loadNotification(_tmp7);
                        if (loadNotification3 != null) {
                            Long _tmp8 = _cursor3.isNull(_cursorIndexOfTime3) ? null : Long.valueOf(_cursor3.getLong(_cursorIndexOfTime3));
                            Date _tmpTime3 = i_2.o(_tmp8);
                            if (_tmpTime3 != null) {
                                boolean _tmpOpened3 = _cursor3.getInt(_cursorIndexOfOpened3) != 0;
                                Long _tmp9 = _cursor3.isNull(_cursorIndexOfExpires3) ? null : Long.valueOf(_cursor3.getLong(_cursorIndexOfExpires3));
                                Date _tmpExpires3 = i_2.o(_tmp9);
                                boolean _tmpVisible3 = _cursor3.getInt(_cursorIndexOfVisible3) != 0;
                                obj3 = new InboxItemEntity(_tmpId3, _tmpNotificationId3, loadNotification3, _tmpTime3, _tmpOpened3, _tmpExpires3, _tmpVisible3);
                            } else {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 're.notifica.models.NotificareNotification', but it was NULL.");
                        }
                    }
                    return obj3;
                } finally {
                    _cursor3.close();
                    if (child3 != null) {
                        child3.finish();
                    }
                    this.params.release();
                }
        }
    }

    // The list query (type 0) may run repeatedly, so its query is only released here.
    @Override
    public void finalize() throws Throwable {
        // Types other than 0 already release params at the end of call(), so in their case
        // finalize only defers to the superclass.
        switch (this.type) {
            case 0:
                this.params.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
