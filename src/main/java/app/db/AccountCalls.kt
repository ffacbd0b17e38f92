package app.db

/** Loads the user; [forceSync] also registers the device under the user, as after a login. */
suspend fun UserRepository.syncUser(forceSync: Boolean) = syncUser(createOnMissingUser = forceSync)

/** Connects [phone] as the user's SMS number. */
suspend fun UserRepository.getCustomer(phone: String) = sendSmsNumber(phone)
