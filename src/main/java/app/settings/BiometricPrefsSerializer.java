/*
 * DataStore serializer that stores BiometricLoginPreferences as UTF-8 JSON. Reads decode the whole
 * stream with kotlinx.serialization's default Json and turn parse failures into a logged
 * CorruptionException. Writes delegate to BiometricLoginWriter, run on the IO dispatcher. A single
 * shared INSTANCE and a default value built with a null argument are kept in static fields.
 */
package app.settings;

import app.datastore.model.BiometricLoginPreferences;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public final class BiometricPrefsSerializer implements Serializer {
    public static final BiometricPrefsSerializer INSTANCE = new BiometricPrefsSerializer();
    /**
     * Returned by getDefaultValue, which DataStore uses when nothing has been stored yet.
     */
    public static final BiometricLoginPreferences defaultPreferences = new BiometricLoginPreferences(null);

    @Override
    public final Object getDefaultValue() {
        return defaultPreferences;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation continuation) {
        // The outer catch rethrows anything without a throws clause on this override, including
        // the checked IOException that reading the stream can raise and the CorruptionException
        // built below.
        try {
            try {
                Json json = Json.Default;
                DeserializationStrategy deserializer = (DeserializationStrategy) BiometricLoginPreferences.Companion.serializer();
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                return json.decodeFromString(deserializer, new String(bytes, Charsets.UTF_8));
            } catch (SerializationException e8) {
                Timber.e(e8, "unable to parse biometric_login_preferences.json");
                // CorruptionException tells DataStore that the stored bytes are unreadable, as
                // distinct from the read failing for some other reason.
                throw new CorruptionException("Unable to parse biometric_login_preferences.json", e8);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) {
        BiometricLoginPreferences biometricLoginPreferences = (BiometricLoginPreferences) obj;
        // Only read for the side effect of loading the dispatcher holder.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(ioDispatcher, new BiometricLoginWriter(outputStream, biometricLoginPreferences, null), continuation);
        // Under the suspend convention, withContext's suspension marker is passed up unchanged;
        // any other result means the write finished, so Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
