package app.welvavo

import app.db.UserRepository

/** A parking transaction that is running, as my page lists it. */
typealias ActiveParkingTransaction = app.parking4.ParkingTransaction

/** The getting-started achievements as they load. */
fun UserRepository.getAchievements() = achievements

/** Loads the achievements again; [force] reloads even a loaded list. */
suspend fun UserRepository.refreshAchievements(force: Boolean) = refreshAchievements(forceRefresh = force)
