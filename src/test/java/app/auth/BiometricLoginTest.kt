/*
 * Checks the biometric login over a DataStore kept in a file in a temporary folder. The first test
 * passes a successful prompt result with an encrypting cipher to the dispatcher, which stores the
 * credentials encrypted. It then reads the stored IV and ciphertext back, decrypts them with the
 * same key, and clears them. The second test feeds one callback a failed attempt and then a
 * successful one, and records which of its three outcome lambdas ran. promptSucceeded builds the
 * platform's result object through a declared constructor made accessible by reflection, because
 * no real prompt runs here.
 */
package app.auth

import androidx.biometric.BiometricPrompt
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.test.core.app.ApplicationProvider
import app.crypto.CryptographyManager
import app.datastore.model.BiometricCredentials
import app.datastore.model.BiometricLoginPreferences
import app.licenseplate.TestKeyStore
import app.settings.BiometricLoginWriter
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricLoginTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the store
     * file never carries over.
     */
    @get:Rule val folder = TemporaryFolder()

    /** The store's file format: the preferences as JSON, written by the app's writer. */
    private object Stored : Serializer<BiometricLoginPreferences> {
        // The store hands out this value while its file is absent: no stored login request.
        override val defaultValue = BiometricLoginPreferences(null)
        // The whole stream is decoded with default Json settings, so a key the serializer does not
        // know fails the read.
        override suspend fun readFrom(input: InputStream) =
            Json.decodeFromString(BiometricLoginPreferences.serializer(), input.readBytes().decodeToString())
        // Writes go through the app's writer, so the test reads the format the app itself writes.
        override suspend fun writeTo(t: BiometricLoginPreferences, output: OutputStream) = BiometricLoginWriter(output, t)
    }

    /** What the platform's prompt hands back on success: the cipher that it unlocked. */
    private fun promptSucceeded(cipher: Cipher) = BiometricPrompt.AuthenticationResult::class.java
        .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
        .apply { isAccessible = true }
        .newInstance(BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)

    @Test
    fun credentialsAreStoredEncryptedAndReadBackAfterThePrompt() = runBlocking {
        // The test key store must be installed before CryptographyManager.getSecretKey is called
        // below.
        TestKeyStore.install()
        val file = File(folder.root, "biometric_login_preferences.json")
        val manager = BiometricAuthManager(ApplicationProvider.getApplicationContext(), CryptographyManager(), DataStoreFactory.create(Stored) { file })
        // The cipher is initialised without parameters, so GCM picks its own IV. Decryption later
        // takes that IV from the stored payload.
        val encrypting = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, CryptographyManager.getSecretKey()) }
        var enrolled = false
        // The dispatcher is built with the manager, the credentials and a done lambda, then
        // invoked at once with the successful result. enrolled shows that it reached the end.
        ActionDispatcher(manager, BiometricCredentials("anna@example.nl", "Geheim12!")) { enrolled = true }(promptSucceeded(encrypting))
        assertTrue(enrolled && BiometricKeyCheck(manager)())
        // The raw file must not contain the password as plain text.
        assertFalse(file.readText().contains("Geheim12!"))

        // Read back as after a restart, from the file, then decrypted with the stored IV.
        val payload = Json.decodeFromString(BiometricLoginPreferences.serializer(), file.readText()).biometricLoginRequest!!
        // ReadBiometricLogin must return the same IV that the file holds.
        assertEquals(payload.iv.toList(), ReadBiometricLogin(manager)()!!.iv.toList())
        val decrypting = Cipher.getInstance("AES/GCM/NoPadding").apply {
            // 128 is the GCM tag length in bits. With a wrong key or IV, doFinal throws instead of
            // returning text.
            init(Cipher.DECRYPT_MODE, CryptographyManager.getSecretKey(), GCMParameterSpec(128, payload.iv))
        }
        val json = decrypting.doFinal(payload.ciphertext).decodeToString()
        // The decrypted JSON must decode to exactly the credentials that were enrolled.
        assertEquals(BiometricCredentials("anna@example.nl", "Geheim12!"), Json.decodeFromString(BiometricCredentials.serializer(), json))

        // After clearing, the key check must report no stored login.
        ClearBiometricData(manager)()
        assertFalse(BiometricKeyCheck(manager)())
    }

    @Test
    fun aRejectedFingerLeavesThePromptOpenAndOnlyItsLastOutcomeRuns() {
        val outcomes = mutableListOf<String>()
        // The lambdas are passed in the order cancel, error, success. Each appends its label, so
        // the list records what ran and in which order.
        val callback = BiometricAuthCallback({ outcomes += "cancel" }, { outcomes += "error" }, { outcomes += "success" })
        // A failed attempt must add nothing to the list.
        callback.onAuthenticationFailed()
        // The cipher is never initialised here; the callback only needs a result object to pass
        // on.
        callback.onAuthenticationSucceeded(promptSucceeded(Cipher.getInstance("AES/GCM/NoPadding")))
        assertEquals(listOf("success"), outcomes)
    }
}
