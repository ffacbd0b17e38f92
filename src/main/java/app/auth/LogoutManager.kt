/*
 * Logs the user out through a fixed sequence of side effects. It makes a device registration call,
 * publishes an empty list of active parking sessions, and nulls the access and refresh tokens in
 * the token storage's preferences. It then cancels scheduled parking work, removes activity
 * transition updates and finally clears the client's auth credentials.
 */
package app.auth

import androidx.core.content.edit
import app.coroutine.activeParkingSessions
import app.licenseplate.preferences
import storage.clearAuthCredentials
import app.licenseplate.ParkingListLoaded
import app.coroutine.ParkingTransactionRepository
import app.coroutine.ParkingTransactionRepositoryImpl
import app.scheduling.ParkingTransactionScheduler
import app.coroutine.UserRepository
import app.parking.transition.ActivityTransitionRemover
import app.coroutines4.HttpClient

class LogoutManager(
    private val client: HttpClient,
    private val userRepository: UserRepository,
    private val parkingTransactionRepository: ParkingTransactionRepository,
    private val workManager: ParkingTransactionScheduler,
    private val transitionListenerManager: ActivityTransitionRemover
) {

    suspend fun logout() {
        userRepository.registerDevice()
        (parkingTransactionRepository as ParkingTransactionRepositoryImpl).activeParkingSessions
            .emit(ParkingListLoaded(emptyList<Any>()))
        val preferences = userRepository.tokenStorage.preferences
        preferences.edit { putString("key_access_token", null) }
        preferences.edit { putString("key_refresh_token", null) }
        // An empty list is passed, so the scheduler sees no remaining transactions.
        workManager.cancelIfEmpty(emptyList<Any>())
        transitionListenerManager.removeTransitionUpdates()
        clearAuthCredentials(client)
    }
}
