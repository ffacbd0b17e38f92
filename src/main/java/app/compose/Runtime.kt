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
    @JvmStatic fun applyKeyHash(value: Int, composer: Composer, keyHash: Int, setter: Any.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter)
    }
}

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object ComposeHelpers {
    @JvmStatic fun setCompositeKeyHash(value: Int, composer: Composer, keyHash: Int, setter: Any.(Int) -> Unit) =
        NodeHelpers.applyKeyHash(value, composer, keyHash, setter)
}

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object ComposeNodes {
    @JvmStatic fun updateCompositeKeyHash(value: Int, composer: Composer, keyHash: Int, setter: Any.(Int) -> Unit) =
        NodeHelpers.applyKeyHash(value, composer, keyHash, setter)
}

object ComposerHelper {
    @JvmStatic fun updateFlags(flags: Int): Int = a0.b_2.A(flags)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = a0.b_2.A(flags)
}
