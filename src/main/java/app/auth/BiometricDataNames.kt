package app.auth

import app.datastore.model.BiometricData
import app.datastore.model.BiometricLoginPreferences
import app.datastore.model.EncryptedPayload

/** The encrypted credentials stored for a biometric login, or null when none are enrolled. */
val BiometricData.credentials: EncryptedPayload? get() = biometricLoginRequest

/**
 * The stored value with [credentials] in place. The payload carries its own [iv]; no key material
 * is stored ([biometricKey]), as the key stays in the Android key store.
 */
@Suppress("UNUSED_PARAMETER")
fun BiometricData.copy(credentials: EncryptedPayload?, biometricKey: ByteArray?, iv: ByteArray?): BiometricData =
    BiometricLoginPreferences(credentials)

/** A payload is stored whole as the encrypted credentials. */
val EncryptedPayload.encryptedCredentials: EncryptedPayload get() = this

/** The key never leaves the Android key store, so a payload holds none. */
val EncryptedPayload.biometricKey: ByteArray? get() = null
