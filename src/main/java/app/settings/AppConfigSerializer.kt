/*
 * Converts AppConfigPreferences to and from JSON for a DataStore. Reads decode the whole input
 * stream and rethrow parse failures as CorruptionException, which is the signal DataStore gives to
 * the file's corruption handler. Writes switch to the IO dispatcher and then pass the encoding to
 * AppConfigWriter.
 */
package app.settings

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.datastore.model.AppConfigPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.InputStream
import java.io.OutputStream
import timber.log.Timber

object AppConfigSerializer : Serializer<AppConfigPreferences> {
    /**
     * DataStore serves this empty-list value when no file exists yet.
     */
    override val defaultValue: AppConfigPreferences = AppConfigPreferences(emptyList())

    @OptIn(ExperimentalSerializationApi::class)
    override suspend fun readFrom(input: InputStream): AppConfigPreferences {
        return try {
            Json.decodeFromStream(AppConfigPreferences.serializer(), input)
        } catch (e: SerializationException) {
            Timber.e(e, "unable to parse AppConfigDataStore.json")
            throw CorruptionException("Unable to parse AppConfigDataStore.json", e)
        }
    }

    override suspend fun writeTo(t: AppConfigPreferences, output: OutputStream) = withContext(
        Dispatchers.IO) { AppConfigWriter(output, t) }
}
