package app.auth

import androidx.biometric.BiometricPrompt
import app.datastore.model.BiometricCredentials
import app.datastore.model.EncryptedPayload
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * What a successful enrolment prompt does: the credentials are encrypted as JSON with the cipher
 * that the prompt unlocked, stored with its IV, and then [successAction] runs. A result without a
 * cipher stores nothing.
 */
class ActionDispatcher(
    private val manager: BiometricAuthManager,
    private val credentials: BiometricCredentials,
    private val successAction: () -> Unit,
) : (BiometricPrompt.AuthenticationResult) -> Unit {

    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher ?: return
        val json = Json.encodeToString(BiometricCredentials.serializer(), credentials)
        val ciphertext = cipher.doFinal(json.toByteArray(Charsets.UTF_8))
        runBlocking { RunBiometricAction(manager, EncryptedPayload(ciphertext, cipher.iv))() }
        successAction()
    }
}
