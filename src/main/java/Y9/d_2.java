package Y9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' IO dispatcher under its shortened name. */
public final class d_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private d_2() {
    }
}
