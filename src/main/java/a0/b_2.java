// Shortened name of the Compose runtime's top-level functions (effects, state, Updater) as the
// lowered code calls them, with the composer passed explicitly; each hands on to runtime 1.9.0.
package a0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Static helpers only; each effect and state call passes 0 as its changed flags, so the runtime
 * assumes nothing about whether its arguments changed.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    // No instances: every member is static.
    private b_2() {
    }

    /** updateChangedFlags */
    public static int A(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set: writes value into the node when inserting or when it differs from the last one. */
    public static void x(Function2 block, Composer composer, Object value) {
        // On insertion the value is always written. Afterwards Objects.equals, which accepts null,
        // compares it with the remembered slot, so passing the same value again, say 5 after 5,
        // leaves the node untouched.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // Remembering first means the next comparison sees this value; apply then runs block
            // against the node currently being built or updated.
            composer.apply(value, block);
        }
    }

    /** LaunchedEffect(key1, block) */
    public static void f(Object block, Composer composer, Object key1) {
        // The block is cast to Function2 and must be a suspend lambda; it is cancelled and
        // relaunched when key1 changes.
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void g(Object key1, Object key2, Object block, Composer composer) {
        // A change in either key restarts the block.
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }

    /** SideEffect */
    public static void h(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** DisposableEffect(key1, effect) */
    public static void c(Object key1, Function1 effect, Composer composer) {
        // The effect's dispose result runs when key1 changes or the call leaves the composition.
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2, effect) */
    public static void d(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    /** rememberUpdatedState */
    public static <T> State<T> w(T value, Composer composer) {
        // The same State comes back on every recomposition, holding the latest value.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** StateFlow.collectAsState() */
    public static <T> State<T> k(StateFlow<? extends T> flow, Composer composer) {
        // EmptyCoroutineContext adds nothing, so collection runs in the composition's own context,
        // starting from the flow's current value.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** the scope that rememberCoroutineScope() remembers */
    public static CoroutineScope l(Composer composer) {
        // This only creates the scope; keeping it across recompositions is left to the caller's
        // remember.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** rememberCompositionContext */
    public static CompositionContext v(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    /** currentCompositeKeyHash */
    public static int p(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** CompositionLocalProvider(value, content) */
    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
