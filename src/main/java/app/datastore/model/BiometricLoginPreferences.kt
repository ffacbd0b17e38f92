package app.datastore.model

import kotlinx.serialization.Serializable

/**
 * What the biometric-login DataStore keeps: the login credentials, encrypted with the key that
 * only a successful biometric prompt unlocks, or null when none are enrolled.
 */
@Serializable(with = BiometricLoginPreferencesSerializer::class)
data class BiometricLoginPreferences(val biometricLoginRequest: EncryptedPayload?)

/** The biometric manager's name for the same stored value. */
typealias BiometricData = BiometricLoginPreferences
