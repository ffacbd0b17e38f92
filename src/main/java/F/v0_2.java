// RowScopeInstance under its shortened name.
package F;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class v0_2 {
    /**
     * Compose's shared RowScope object, kept here so lowered Row content can run against it.
     */
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private v0_2() {
    }
}
