package dao

/** A shared statement of the log DAO: the same class as the inbox DAO's, by kind. */
typealias LogStatement = app.inbox.database.SharedStatement
