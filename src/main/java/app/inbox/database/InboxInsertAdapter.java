/*
 * Room insertion adapter serving two tables. Type 0 writes InboxItemEntity rows into inbox with
 * INSERT OR REPLACE; any other type writes LogEntry rows with INSERT OR ABORT. createQuery
 * supplies the SQL and bind fills its placeholders from the entity, so the column order in each
 * query must match the 1-based indices used in bind. The dao field is cast to InboxDaoImpl or
 * PageNavigationAccessibility depending on the type, so a type paired with the wrong DAO fails
 * with a ClassCastException.
 */
package app.inbox.database;

import re.notifica.models.NotificareNotification;

import app.data.logs.LogEntry;
import app.data.logs.PageNavigationAccessibility;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import app.inbox.InboxItemEntity;
import app.json.JsonProvider;
import app.sdkcore.SdkCore;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InboxInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Owning DAO. Its expected class depends on type: InboxDaoImpl for 0 and
     * PageNavigationAccessibility otherwise.
     */
    public final Object dao;
    public final int type;

    public InboxInsertAdapter(Object dao, RoomDatabase database, int i) {
        super(database);
        this.type = i;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // OR REPLACE means that a conflict on a unique key overwrites the existing row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `inbox` (`id`,`notification_id`,`notification`,`time`,`opened`,`expires`,`visible`) VALUES (?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns an id bound as 0 into NULL. For example, id 0 is inserted as
                // NULL, while id 5 is inserted as 5.
                return "INSERT OR ABORT INTO `LogEntry` (`id`,`message`,`tag`,`priority`,`sourceLocationFile`,`sourceLocationLine`,`sourceLocationFunction`,`sessionId`,`created`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        switch (this.type) {
            case 0:
                InboxItemEntity value = (InboxItemEntity) obj;
                stmt.bindString(1, value.id);
                stmt.bindString(2, value.notificationId);
                Object converters = ((InboxDaoImpl) this.dao).converters;
                NotificareNotification notification = value.notification;
                String json;
                // The notification is stored as JSON text produced by the NotificareNotification
                // adapter. A null notification becomes SQL NULL in column 3.
                if (notification == null) {
                    json = null;
                } else {
                    SdkCore sdk = SdkCore.INSTANCE;
                    json = JsonProvider.get().adapterFor(NotificareNotification.class).toJson(notification);
                }
                if (json == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, json);
                }
                // Dates are stored as epoch milliseconds from Date.getTime(). A null time, or a
                // null expires below, binds NULL.
                Long localL = value.time != null ? value.time.getTime() : null;
                if (localL == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, localL);
                }
                // Booleans are stored as 1 or 0. The visible flag in column 7 follows the same
                // rule.
                stmt.bindLong(5, value.opened ? 1 : 0);
                Long localL2 = null;
                if (value.expires != null) {
                    localL2 = value.expires.getTime();
                }
                if (localL2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, localL2);
                }
                stmt.bindLong(7, value.visible ? 1 : 0);
                return;
            default:
                LogEntry logEntry = (LogEntry) obj;
                // The int id is widened to long. A value of 0 becomes NULL through the nullif in
                // the query.
                stmt.bindLong(1, (long) logEntry.id);
                stmt.bindString(2, logEntry.message);
                String str = logEntry.tag;
                if (str == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, str);
                }
                stmt.bindLong(4, (long) logEntry.priority);
                String str2 = logEntry.sourceLocationFile;
                if (str2 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, str2);
                }
                // sourceLocationLine is a nullable Integer. Checking it first binds NULL instead
                // of unboxing a null value.
                Integer num = logEntry.sourceLocationLine;
                if (num == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, (long) num.intValue());
                }
                String str3 = logEntry.sourceLocationFunction;
                if (str3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, str3);
                }
                String str4 = logEntry.sessionId;
                if (str4 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, str4);
                }
                Object logConverters = ((PageNavigationAccessibility) this.dao).extra;
                // created is bound with no null check, so every LogEntry must have a non-null
                // created date or this line throws a NullPointerException.
                stmt.bindLong(9, logEntry.created.getTime());
                return;
        }
    }
}
