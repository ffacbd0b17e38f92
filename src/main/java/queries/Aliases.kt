package queries

// The log DAO's insert adapter and query callable: the same classes as the inbox DAO's, by kind.

typealias EntityInsertAdapter = app.inbox.database.InboxInsertAdapter

typealias LogQueryCallable = app.inbox.database.DatabaseQueryTask
