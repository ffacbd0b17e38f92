/*
 * Holds a composable lambda together with a style source chosen from flags.
 */
package text.style;

import app.functions.OneArgFunction;
import c7.DefaultStyleSource;

final public
class TextStyleHolder {
    /**
     * Set to DefaultStyleSource.INSTANCE unless bit 0 of flags is set. For example, flags 2 keeps
     * the default and flags 3 leaves it null.
     */
    public final OneArgFunction styleSource;
    public final androidx.compose.runtime.internal.ComposableLambda density;

    public
    TextStyleHolder(androidx.compose.runtime.internal.ComposableLambda density, int flags) {
        DefaultStyleSource defaultSource = DefaultStyleSource.INSTANCE;
        // bit 0 of flags leaves the style source unset
        this.styleSource = (flags & 1) != 0 ? null : defaultSource;
        this.density = density;
    }
}
