package app.api

import app.db.UserRepository

/** A new account on the stub server, signed in as the app signs in, and its user repository. */
object SignedInUser {
    fun repository(): UserRepository = Accounts().apply { signIn() }.users
}
