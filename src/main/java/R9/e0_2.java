package R9;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** kotlinx.coroutines.GlobalScope under its shortened name. */
public final class e0_2 {
    public static final CoroutineScope a = GlobalScope.INSTANCE;

    private e0_2() {
    }
}
