package app.settings;

import app.datastore.model.BiometricLoginPreferences;
import app.coroutines3.InterceptingContinuation;
import app.coroutines.builders.CoroutineBuildersKt;
import app.coroutines.builders.IoDispatchers;
import app.coroutines.intrinsics.SuspendState;
import app.coroutines.scheduling.IoScheduler;
import app.coroutines.scheduling.SchedulerDispatcher;
import app.datastore.DataCorruptionException;
import app.datastore.PreferenceSerializer;
import app.json.JsonFormat;
import app.runtime.UnitValue;
import app.serialization.SerializationFailure;
import app.serialization.ValueDeserializer;
import app.text.CharsetHolder;

import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public final class BiometricPrefsSerializer implements PreferenceSerializer {
    public static final BiometricPrefsSerializer INSTANCE = new BiometricPrefsSerializer();
    public static final BiometricLoginPreferences defaultPreferences = new BiometricLoginPreferences(null);

    @Override
    public final Object getDefaultValue() {
        return defaultPreferences;
    }

    @Override
    public final Object readFrom(InputStream inputStream) {
        try {
            try {
                JsonFormat json = JsonFormat.DEFAULT;
                ValueDeserializer deserializer = (ValueDeserializer) BiometricLoginPreferences.Companion.serializer();
                byte[] bytes = com.bumptech.glide.c_2.C(inputStream);
                return json.decode(new String(bytes, CharsetHolder.DEFAULT), deserializer);
            } catch (SerializationFailure e8) {
                Timber.e(e8, "unable to parse biometric_login_preferences.json");
                throw new DataCorruptionException("Unable to parse biometric_login_preferences.json", e8);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, InterceptingContinuation continuation) {
        BiometricLoginPreferences biometricLoginPreferences = (BiometricLoginPreferences) obj;
        // Only read for the side effect of loading the dispatcher holder.
        SchedulerDispatcher ioDispatcher = IoDispatchers.io;
        Object result = CoroutineBuildersKt.runWithContext(IoScheduler.INSTANCE, new BiometricLoginWriter(outputStream, biometricLoginPreferences, null), continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
