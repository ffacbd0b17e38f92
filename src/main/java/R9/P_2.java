package R9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under its shortened name: {@code a} is the Default dispatcher. */
public final class P_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    private P_2() {
    }
}
