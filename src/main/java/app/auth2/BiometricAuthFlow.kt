package app.auth2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.auth.BiometricAuthManager
import app.auth.BiometricKeyCheck
import app.auth.ReadBiometricLogin
import app.datastore.model.DefaultValueFactory
import app.dispatch2.ActionDispatcher
import app.common.CredentialsHandler
import app.common.InvalidInvocationHandler
import app.security.BiometricKeyProvider
import kotlinx.coroutines.runBlocking
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class BiometricAuthFlow(
    private val viewModel: AuthViewModel,
    private val activity: FragmentActivity?,
    private val fallback: () -> Unit,
) {
    suspend fun run() {
        val biometricKey = viewModel.loginViewModel.biometricManager
        // runBlocking holds the calling thread until the check finishes. A false result returns
        // without calling the fallback.
        if (!runBlocking(block = BiometricKeyCheck(biometricKey, null))) return
        // A null activity also returns without calling the fallback.
        val activity = activity ?: return
        viewModel.viewModelScope
        val loginViewModel = viewModel.loginViewModel
        val onCredentials = CredentialsHandler(18, loginViewModel)
        val onFallback = InvalidInvocationHandler(14, loginViewModel)
        val onError = DefaultValueFactory(2)
        val biometricManager = loginViewModel.biometricManager

        // Any status other than 0 means biometrics can't be used right now
        if (F8.c_2(B3.e_2(biometricManager.context, 14)).e0() != 0) {
            onFallback()
            return
        }
        val encryptedPayload = runBlocking(block = ReadBiometricLogin(biometricManager, null))
        // With no stored payload the prompt is never shown, and the fallback runs instead.
        if (encryptedPayload == null) {
            onFallback()
            return
        }
        val ivBytes = encryptedPayload.iv
        // GCM decryption needs the same IV used when encrypting, so the stored IV and a 128-bit
        // tag length are set before the cipher goes to the prompt.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            BiometricKeyProvider.getSecretKey(),
            GCMParameterSpec(128, ivBytes),
        )
        BiometricAuthManager.showPrompt(
            activity,
            onFallback,
            onError,
            ActionDispatcher(biometricManager, encryptedPayload, onCredentials, 15),
        )
            .h(
                BiometricAuthManager.createPromptInfo(activity, false),
                Wf.d_2(cipher),
            )
    }
}
