/*
 * Room update adapter that rewrites an inbox row from an InboxItemEntity and matches the row by
 * id. bind converts fields the same way as the inbox branch of InboxInsertAdapter: the
 * notification becomes JSON text, dates become epoch milliseconds, booleans become 1 or 0, and
 * missing optional values become NULL.
 */
package app.inbox.database;

import re.notifica.inbox.internal.database.InboxDatabase_Impl;
import re.notifica.models.NotificareNotification;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.inbox.InboxItemEntity;
import app.json.JsonProvider;
import app.sdkcore.SdkCore;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InboxUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final InboxDaoImpl dao;

    public InboxUpdateAdapter(app.inbox.database.InboxDaoImpl inboxDaoImpl, InboxDatabase_Impl inboxDatabase_Impl) {
        super(inboxDatabase_Impl);
        this.dao = inboxDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement. id appears both in SET and in
        // WHERE, so placeholder 8 repeats the id.
        return "UPDATE OR ABORT `inbox` SET `id` = ?,`notification_id` = ?,`notification` = ?,`time` = ?,`opened` = ?,`expires` = ?,`visible` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        InboxItemEntity value = (InboxItemEntity) obj;
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.notificationId);
        Object converters = this.dao.converters;
        NotificareNotification notification = value.notification;
        String json;
        if (notification == null) {
            json = null;
        } else {
            SdkCore sdk = SdkCore.INSTANCE;
            json = JsonProvider.get().adapterFor(NotificareNotification.class).toJson(notification);
        }
        // A null notification is written as SQL NULL and replaces whatever the row held before.
        if (json == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, json);
        }
        Long localL = value.time != null ? value.time.getTime() : null;
        if (localL == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, localL);
        }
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
        // Binds the WHERE placeholder with the same id as placeholder 1, so the matched row keeps
        // its key. An entry with id "a" updates only the row whose id is "a".
        stmt.bindString(8, value.id);
    }
}
