package app.coroutine

/** The user repository under the name the logout reaches it by. */
typealias UserRepository = app.db.UserRepository
