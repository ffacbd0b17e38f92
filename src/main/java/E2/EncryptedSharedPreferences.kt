package E2

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead

// androidx security-crypto under its shortened names.

/**
 * EncryptedSharedPreferences over [sharedPreferences], its values sealed by [valueAead] and its
 * keys by [keyAead]; the app's one encrypted file and master key are the only ones it is given.
 * The library keeps this constructor to its own package.
 */
fun b_2(sharedPreferences: SharedPreferences, valueAead: Aead, keyAead: DeterministicAead): EncryptedSharedPreferences =
    EncryptedSharedPreferences::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, SharedPreferences::class.java,
        Aead::class.java, DeterministicAead::class.java
    ).apply { isAccessible = true }.newInstance(
        "nl.qualadex.one.utils.SharedPreferencesUtil", "_androidx_security_master_key_",
        sharedPreferences, valueAead, keyAead
    )

/** MasterKeys: [a] is the lock under which the master key is looked up and generated. */
object c_2 {
    @JvmField
    val a = Any()
}
