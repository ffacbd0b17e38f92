// Shortened name of the Compose runtime's composable-lambda factories
// (androidx.compose.runtime.internal.ComposableLambdaKt) as the lowered code calls them.
package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class d_2 {
    private d_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** composableLambda(composer, key, tracked = true, block) */
    public static ComposableLambda b(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
