/*
 * Reports whether stored biometric data holds credentials, reading only the data store's current
 * value.
 */
package app.auth

import kotlinx.coroutines.flow.first

internal class BiometricKeyCheck(
    private val owner: BiometricAuthManager
) {

    suspend operator fun invoke(): Boolean {
        val creds = owner.dataStore
            .data
            .first()

        return creds.credentials != null
    }
}
