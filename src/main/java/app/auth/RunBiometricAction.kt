/*
 * Saves an encrypted payload's IV, credentials and biometric key into the data store in one
 * update. It replaces any earlier values and returns the new data.
 */
package app.auth

import app.datastore.model.BiometricData
import app.datastore.model.EncryptedPayload

class RunBiometricAction(
    private val owner: BiometricAuthManager,
    private val action: EncryptedPayload
) {

    suspend operator fun invoke(): BiometricData {
        return owner.dataStore.updateData {
            it.copy(
                iv = action.iv,
                credentials = action.encryptedCredentials,
                biometricKey = action.biometricKey
            )
        }
    }
}
