/*
 * Returns the stored encrypted credentials from the store's current value, or null when none are
 * saved.
 */
package app.auth

import kotlinx.coroutines.flow.first

internal class ReadBiometricLogin(
    private val owner: BiometricAuthManager
) {

    suspend operator fun invoke() = owner.dataStore
        .data
        .first()
        .credentials
}
