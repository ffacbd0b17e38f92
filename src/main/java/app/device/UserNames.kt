package app.device

import account.model.User

/** The user's full name, as the device is registered under it. */
internal val User.name: String get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
