/*
 * Runs a biometric unlock that fills the login form with stored credentials. run first needs a
 * passing key check and a non-null activity; if either is missing it returns with no feedback. It
 * then needs the device to support biometrics and an encrypted payload to exist; if either fails
 * it shows the biometric error flag. An AES/GCM cipher is set up with the payload's IV and handed
 * to the prompt as a CryptoObject. Decryption happens only in the success callback, and the
 * decrypted JSON is copied into the login state.
 */
package app.auth2

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthManager
import app.auth.BiometricKeyCheck
import app.auth.ReadBiometricLogin
import app.crypto.CryptographyManager as BiometricKeyProvider
import app.datastore.model.BiometricCredentials
import kotlinx.coroutines.runBlocking
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.serialization.json.Json

class BiometricAuthFlow(
    private val viewModel: AuthViewModel,
    private val activity: FragmentActivity?,
    private val fallback: () -> Unit,
) {
    suspend fun run() {
        val biometricKey = viewModel.loginComponentViewModel.biometricManager
        // runBlocking holds the current thread until the check returns; false ends run before any
        // prompt or error flag.
        if (!runBlocking { BiometricKeyCheck(biometricKey)() }) return
        val activity = activity ?: return
        viewModel.viewModelScope
        val loginViewModel = viewModel.loginComponentViewModel
        // The stored e-mail address and password fill the login form.
        val onCredentials = { credentials: BiometricCredentials ->
            loginViewModel.state = loginViewModel.state.copy(email = credentials.email, password = credentials.password)
        }
        // An unusable sensor and a missing stored payload both end here and show the same error
        // flag.
        val onFallback = { loginViewModel.setShowBiometricError(true) }
        // Prompt errors are deliberately ignored; only onFallback changes state.
        val onError = {}
        val biometricManager = loginViewModel.biometricManager

        // Any status other than 0 means biometrics can't be used right now
        if (BiometricManager.from(activity).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
            onFallback()
            return
        }
        val encryptedPayload = runBlocking { ReadBiometricLogin(biometricManager)() }
        if (encryptedPayload == null) {
            onFallback()
            return
        }
        val ivBytes = encryptedPayload.iv
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The IV has to be the one saved with the ciphertext, and the 128-bit tag length must
        // match the one used when encrypting, otherwise doFinal throws.
        cipher.init(
            Cipher.DECRYPT_MODE,
            BiometricKeyProvider.getSecretKey(),
            GCMParameterSpec(128, ivBytes),
        )
        BiometricAuthManager.showPrompt(
            activity,
            onFallback,
            onError,
            // The unlocked cipher decrypts the stored credentials; a result without one does nothing.
            { result: BiometricPrompt.AuthenticationResult ->
                result.cryptoObject?.cipher?.let {
                    // doFinal checks the GCM tag, so a ciphertext or IV that was altered throws
                    // here instead of yielding credentials.
                    val json = String(it.doFinal(encryptedPayload.ciphertext), Charsets.UTF_8)
                    onCredentials(Json.decodeFromString(BiometricCredentials.serializer(), json))
                }
            },
        )
            .authenticate(
                BiometricAuthManager.createPromptInfo(activity, false),
                BiometricPrompt.CryptoObject(cipher),
            )
    }
}
