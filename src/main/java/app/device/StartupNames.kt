package app.device

import app.charging3.SubscriptionRepository
import app.db.UserRepository

/** The signed-in user as the repository emits it (null when signed out), under the name the start-up steps collect. */
internal val UserRepository.userFlow get() = events

/** The charging locations' sync, under the name the start-up step calls it by. */
internal suspend fun SubscriptionRepository.refresh() = syncLocations()
