package app.settings

import app.datastore.model.BiometricLoginPreferences
import kotlinx.serialization.json.Json
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The default Json settings are used, and the bytes are UTF-8. The stream is neither flushed nor
 * closed here.
 */
suspend fun BiometricLoginWriter(stream: OutputStream, config: BiometricLoginPreferences) =
    stream.write(
        Json.encodeToString(BiometricLoginPreferences.serializer(), config).toByteArray()
    )

/**
 * The write as the serializer's compiled form hands it to the IO dispatcher: [BiometricLoginWriter]
 * over [stream] and [config] (the continuation slot of the lowered form is unused).
 */
class BiometricLoginWriter(
    private val stream: OutputStream,
    private val config: BiometricLoginPreferences,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BiometricLoginWriter(stream, config)
}
