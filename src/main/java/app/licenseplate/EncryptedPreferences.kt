/*
 * Provides a few typed reads and writes over an encrypted shared-preferences file. The constructor
 * validates a fixed AES-GCM key spec, creates that key in the Android keystore if absent, and
 * registers Tink's configs. It then builds an AES256_SIV keyset and an AES256_GCM keyset that name
 * the key by keystore URI, and wraps the plain file with their primitives. Every accessor goes
 * through prefs.
 */
package app.licenseplate

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.util3.AppUtils
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.time.ZonedDateTime
import java.util.Arrays
import javax.crypto.KeyGenerator
import androidx.security.crypto.EncryptedSharedPreferences
import kotlinx.datetime.LocalDate

class EncryptedPreferences(context: Context) {
    /**
     * Assigned once, at the end of init. All reads and writes below go through it, so entries are
     * encrypted on disk.
     */
    val prefs: EncryptedSharedPreferences

    fun getAccessToken(): String? {
        return this.prefs.getString("key_access_token", null)
    }

    fun setFuelingPriceLastUpdated(productId: String, date: ZonedDateTime) {
        // Each product gets its own entry, so productId "95" yields the key
        // key_fueling_location_price_last_updated_95.
        val prefKey = String.format("key_fueling_location_price_last_updated_%s", productId)
        val editor = this.prefs.edit()
        // The date is stored as a long computed by AppUtils.toEpochMillisParis, not as text, so
        // readers must use getLong with the same key.
        editor.putLong(prefKey, AppUtils.toEpochMillisParis(date))
        // apply updates memory at once and writes the file in the background, so a process death
        // right after can lose the change.
        editor.apply()
    }

    fun saveParkingEndTime(date: LocalDate) {
        LocalDate.Formats
        // The ISO format writes the date as yyyy-MM-dd, which the same format can parse back.
        val format = LocalDate.Formats.ISO
        val builder = StringBuilder()
        builder.append(format.format(date))
        val value = builder.toString()
        val editor = prefs.edit()
        editor.putString(
            "key_has_shown_parking_end_time_indication",
            value
        )
        editor.apply()
    }

    fun hideStartParkingConfirmation() {
        val editor = prefs.edit()
        editor.putBoolean("show_start_parking_transaction_confirmation", false)
        editor.apply()
    }

    init {
        context.applicationContext
        val build = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val keyGenParameterSpec =
            build ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")
        E2.c_2.a
        // The checks below reject any spec other than a 256-bit AES key for GCM encrypt and
        // decrypt with no padding. Each failure throws IllegalArgumentException naming the bad
        // value.
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        // Infix `or` binds tighter than `!=`, so purposes must equal the combined
        // encrypt-and-decrypt mask exactly. A spec with any extra purpose also fails.
        if (keyGenParameterSpec.purposes != KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        // A key that needs user authentication is accepted only with a validity window of at least
        // one second.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }
        // Creates the master key in the Android keystore when it is not there yet
        synchronized(E2.c_2.a) {
            val alias = keyGenParameterSpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded, here with a null parameter, before
            // containsAlias can be asked.
            keyStore.load(null)
            // Generating only when the alias is missing reuses the existing key. A new key would
            // leave data encrypted under the old one unreadable.
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias = keyGenParameterSpec.keystoreAlias
        // Registers the primitives used by the key and value keysets
        DeterministicAeadConfig.register()
        AeadConfig.register()

        val applicationContext = context.applicationContext
        val aeadBuilder = Lf.h_2().apply {
            // AES256_SIV is deterministic: the same plaintext always yields the same ciphertext,
            // so an encrypted entry name can be looked up again.
            f = KeyTemplates.get("AES256_SIV")
            if (applicationContext == null) {
                throw IllegalArgumentException("need an Android context")
            }
            a = applicationContext
            b = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
            c = "nl.qualadex.one.utils.SharedPreferencesUtil"
            val format = String.format("%s%s",
                "android-keystore://", keystoreAlias)
            if (format.startsWith("android-keystore://")) {
                d = format
            } else {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
        }

        val registry = aeadBuilder.c()
        val keyHandle = synchronized(registry) {
            registry.keysetHandle
        }
        val valueBuilder = Lf.h_2().apply {
            // AES256_GCM is randomized, so equal values encrypt differently each time, and its
            // authentication tag makes tampered ciphertext fail to decrypt.
            f = KeyTemplates.get("AES256_GCM")
            a = applicationContext
            b = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
            c = "nl.qualadex.one.utils.SharedPreferencesUtil"
            val format = String.format("%s%s",
                "android-keystore://", keystoreAlias)
            if (format.startsWith("android-keystore://")) {
                d = format
            } else {
                throw IllegalArgumentException("key URI must start with android-keystore://")
            }
        }
        val registry2 = valueBuilder.c()
        val valueHandle = synchronized(registry2) {
            registry2.keysetHandle
        }
        // Both primitives come from Tink's registry, which is why the two register calls above
        // must run before these lines.
        val keyAead = keyHandle.getPrimitive(DeterministicAead::class.java) as DeterministicAead
        val valueAead = valueHandle.getPrimitive(Aead::class.java) as Aead
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
        val sharedPreferences = applicationContext.getSharedPreferences(
            "nl.qualadex.one.utils.SharedPreferencesUtil",
            0
        )
        prefs = E2.b_2(sharedPreferences, valueAead, keyAead)
    }
}
