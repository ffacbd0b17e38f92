package app.coroutine

import app.licenseplate.AchievementsResult
import kotlinx.coroutines.flow.MutableStateFlow

typealias ParkingTransactionRepositoryImpl = ParkingRepository

/** The repository's own list of active transactions, which a logout empties. */
val ParkingRepository.activeParkingSessions: MutableStateFlow<AchievementsResult>
    get() = activeTransactionsMutable
