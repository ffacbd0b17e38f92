/*
 * Registers a security provider named AndroidKeyStore that offers two services. The first is a
 * KeyStore whose only entries are secret keys held in a shared map. The second is an AES
 * KeyGenerator that writes each key it makes into that map under the alias of its
 * KeyGenParameterSpec. Keys therefore reach the store only through generation; direct set and
 * store calls throw. install replaces any provider already registered under the same name, so
 * repeated calls leave a single registration.
 */
package app.licenseplate

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The Android keystore, which Robolectric lacks, for the tests: an "AndroidKeyStore" provider whose
 * AES keys are generated under their spec's alias and kept in memory. EncryptedPreferences finds
 * its master key there.
 */
object TestKeyStore : Provider("AndroidKeyStore", "1.0", "In-memory Android keystore for tests") {
    /**
     * Shared by every Generator and Store instance; entries stay until deleted, across all tests
     * in the same process.
     */
    private val secretKeys = Collections.synchronizedMap(HashMap<String, SecretKey>())

    fun install() {
        // Removing by name first matters because Security.addProvider does nothing when a provider
        // of that name is already registered.
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", KeyStoreSpi::class.java.name, null, null) {
            // Each lookup gets a new Store, but all of them read the same map, so a key generated
            // once is found by any later store.
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorSpi::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    private class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * Only the spec form is accepted, because the alias and key size come from it.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun engineGenerateKey(): SecretKey {
            val spec = spec!!
            // keySize is in bits; a 256-bit spec yields 32 random bytes.
            val key = SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES")
            // Generating again under the same alias replaces the earlier key.
            secretKeys[spec.keystoreAlias] = key
            return key
        }
    }

    private class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        /**
         * The keys are copied to a list first, so later changes to the map do not affect the
         * enumeration.
         */
        override fun engineAliases() = Collections.enumeration(secretKeys.keys.toList())
        override fun engineSize() = secretKeys.size
        /**
         * Loading has nothing to read; the map already is the store's content.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }
}
