package app.auth

import app.coroutine.ParkingRepository
import app.db.UserRepository
import app.licenseplate.EncryptedPreferences

/** The active transactions that logout empties, under the name it reaches them by. */
internal val ParkingRepository.activeParkingSessions get() = activeTransactionsMutable

/** The encrypted preferences that hold the user's tokens. */
internal val UserRepository.tokenStorage: EncryptedPreferences get() = prefs
