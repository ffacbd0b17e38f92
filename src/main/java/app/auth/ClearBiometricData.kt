/*
 * Wipes the stored biometric login by nulling the credentials, key and IV in one atomic data store
 * update, then returns the resulting data.
 */
package app.auth

import app.datastore.model.BiometricData

internal class ClearBiometricData(
    private val owner: BiometricAuthManager
) {

    suspend operator fun invoke(): BiometricData {
        return owner.dataStore.updateData {
            it.copy(
                credentials = null,
                biometricKey = null,
                iv = null
            )
        }
    }
}
