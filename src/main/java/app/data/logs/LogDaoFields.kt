package app.data.logs

import androidx.room.RoomDatabase
import app.inbox.database.InboxInsertAdapter
import app.inbox.database.SharedStatement

// The log DAO's fields, held in the slots of the class it shares (DeleteOlderLogsCall reads the
// database from data and the shared statement from data2).

var PageNavigationAccessibility.database: RoomDatabase
    get() = data as RoomDatabase
    set(value) { data = value }

val PageNavigationAccessibility.db: RoomDatabase get() = database

var PageNavigationAccessibility.converters: Any?
    get() = extra
    set(value) { extra = value }

var PageNavigationAccessibility.insertAdapter: InboxInsertAdapter
    get() = data1 as InboxInsertAdapter
    set(value) { data1 = value }

var PageNavigationAccessibility.sharedStatement: SharedStatement
    get() = data2 as SharedStatement
    set(value) { data2 = value }
