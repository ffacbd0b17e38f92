/*
 * Starts biometric enrollment. When the device can authenticate, it builds an AES/GCM cipher in
 * encrypt mode and shows a prompt tied to that cipher through a CryptoObject, so a success hands
 * back a cipher unlocked by the user. The companion's createPromptInfo and showPrompt build the
 * prompt texts and the BiometricPrompt with its callback, and need no manager instance.
 * BiometricAuthCallback sorts the outcomes into success, error and cancel.
 */
package app.auth

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.fragment.app.FragmentActivity
import app.crypto.CryptographyManager
import app.datastore.model.BiometricCredentials
import app.datastore.model.BiometricData
import javax.crypto.Cipher
import nl.qualadex.one.R

class BiometricAuthManager(
    private val context: Context,
    private val cryptographyManager: CryptographyManager,
    val dataStore: DataStore<BiometricData>
) {

    fun enrollBiometrics(
        activity: FragmentActivity,
        credentials: BiometricCredentials,
        action: () -> Unit,
        successAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        val supportBiometric =
            BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

        // Any result other than BIOMETRIC_SUCCESS, such as missing hardware or nothing enrolled,
        // skips enrollment and runs action, the same callback the prompt uses for errors.
        if (!supportBiometric) {
            action()
            return
        }

        // The cipher is initialised before the prompt opens because a CryptoObject must carry a
        // ready cipher; the key comes from CryptographyManager's companion.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, CryptographyManager.getSecretKey())
        }

        // Errors call action; a rejected attempt leaves the prompt open for another. On success,
        // ActionDispatcher receives the result holding the authenticated cipher.
        showPrompt(
            activity,
            action,
            cancelAction,
            successAction = ActionDispatcher(
                this@BiometricAuthManager,
                credentials,
                successAction
            )
        ).authenticate(createPromptInfo(activity, true), BiometricPrompt.CryptoObject(cipher))
    }

    companion object {

        fun createPromptInfo(
            context: Context,
            isRegistering: Boolean
        ): BiometricPrompt.PromptInfo {
            val titleRes = if (isRegistering) {
                R.string.enable_prompt_title
            } else {
                R.string.login_prompt_title
            }

            val subtitleRes = if (isRegistering) {
                R.string.enable_prompt_subtitle
            } else {
                R.string.login_prompt_subtitle
            }

            // A negative button text is required because no device credential is allowed. Pressing
            // that button reaches the callback as ERROR_NEGATIVE_BUTTON and runs cancelAction.
            return BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(titleRes))
                .setSubtitle(context.getString(subtitleRes))
                .setNegativeButtonText(context.getString(R.string.two_factor_negative_text))
                .build()
        }

        fun showPrompt(
            activity: FragmentActivity,
            errorAction: () -> Unit,
            cancelAction: () -> Unit,
            successAction: (BiometricPrompt.AuthenticationResult) -> Unit
        ): BiometricPrompt {
            // The activity's main executor runs every callback on the main thread, so the actions
            // may touch the UI.
            val executor = ContextCompat.getMainExecutor(activity)
            val callback = BiometricAuthCallback(cancelAction, errorAction, successAction)

            return BiometricPrompt(activity, executor, callback)
        }
    }
}
