package app.settings

import app.datastore.model.BiometricLoginPreferences
import kotlinx.serialization.json.Json
import java.io.OutputStream

/**
 * The default Json settings are used, and the bytes are UTF-8. The stream is neither flushed nor
 * closed here.
 */
suspend fun BiometricLoginWriter(stream: OutputStream, config: BiometricLoginPreferences) =
    stream.write(
        Json.encodeToString(BiometricLoginPreferences.serializer(), config).toByteArray()
    )
