package app.db

/** Reloads the user from the service without signing the device up again ([UserRepository.syncUser]). */
suspend fun UserRepository.reloadCustomer() = syncUser(false)
