package app.user

typealias UserRepository = app.db.UserRepository
