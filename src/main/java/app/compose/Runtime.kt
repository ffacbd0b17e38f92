// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = i0.d_2.e(key, block, composer)
}

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object NodeHelpers {
    @JvmStatic fun <T> applyKeyHash(value: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter)
    }
}

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object ComposeHelpers {
    @JvmStatic fun <T> setCompositeKeyHash(value: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyKeyHash(value, composer, keyHash, setter)
}

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object ComposeNodes {
    @JvmStatic fun <T> updateCompositeKeyHash(value: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) =
        NodeHelpers.applyKeyHash(value, composer, keyHash, setter)
}

object ComposerHelper {
    @JvmStatic fun updateFlags(flags: Int): Int = a0.b_2.A(flags)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = a0.b_2.A(flags)
}
