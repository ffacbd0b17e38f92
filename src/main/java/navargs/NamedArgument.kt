/*
 * Wraps a NamedNavArgument made by the companion's factory from a name and a builder block.
 */
package navargs

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/** A destination's named navigation argument. */
class NamedArgument(val argument: NamedNavArgument) {
    companion object {
        /**
         * The block's return value is ignored; it only configures the NavArgumentBuilder it
         * receives.
         */
        fun of(name: String, builder: (NavArgumentBuilder) -> Any?): NamedArgument =
            NamedArgument(navArgument(name) { builder(this) })
    }
}
