/*
 * Encodes an AppConfigPreferences as JSON text and writes its bytes to the stream in a single
 * call.
 */
package app.settings

import app.datastore.model.AppConfigPreferences
import kotlinx.serialization.json.Json
import java.io.OutputStream

suspend fun AppConfigWriter(stream: OutputStream, config: AppConfigPreferences) =
    stream.write(
        Json.encodeToString(AppConfigPreferences.serializer(), config).toByteArray()
    )
