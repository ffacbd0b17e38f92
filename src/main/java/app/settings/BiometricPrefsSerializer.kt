package app.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.datastore.model.BiometricLoginPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream
import timber.log.Timber

/**
 * The biometric-login data store's serializer (BiometricPrefsSerializer.java is its compiled form):
 * JSON in the default Json settings, with no stored credentials by default.
 */
object BiometricPrefsSerializer : Serializer<BiometricLoginPreferences> {
    override val defaultValue: BiometricLoginPreferences = BiometricLoginPreferences(null)

    override suspend fun readFrom(input: InputStream): BiometricLoginPreferences {
        return try {
            Json.decodeFromString(BiometricLoginPreferences.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            Timber.e(e, "unable to parse biometric_login_preferences.json")
            // DataStore then runs the ReplaceFileCorruptionHandler of the store.
            throw CorruptionException("Unable to parse biometric_login_preferences.json", e)
        }
    }

    override suspend fun writeTo(t: BiometricLoginPreferences, output: OutputStream) = withContext(
        Dispatchers.IO) { BiometricLoginWriter(output, t) }
}
