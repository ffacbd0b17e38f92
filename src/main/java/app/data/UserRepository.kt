package app.data

typealias UserRepository = app.db.UserRepository
