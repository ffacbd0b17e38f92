// Compose's rememberSaveable, under the name that lowered screens call it by.
package app.saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;

public final class SaveableStates {
    /** rememberSaveable(inputs, saver, key, init); bit 2 of the default mask leaves out the key, which is never given. */
    @SuppressWarnings("unchecked")
    public static Object rememberSaved(Object[] inputs, Saver<?, ?> saver, Function0<?> init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, Object>) saver, null, (Function0<Object>) init, composer, changed,
                defaults);
    }

    private SaveableStates() {
    }
}
