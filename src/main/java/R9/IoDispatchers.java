package R9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under the name these callers use: its Default dispatcher. */
public final class IoDispatchers {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getDefault();

    private IoDispatchers() {
    }
}
