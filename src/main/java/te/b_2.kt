// A shortened bag of outlined Compose steps: setting a layout node's composite key hash, and
// remembering a new MutableInteractionSource.
package te

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object b_2 {
    /** Stores the key hash as the remembered value and sets it on the current node. */
    @JvmStatic
    fun <T> t(remembered: Int, composer: Composer, hash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(remembered)
        composer.apply(hash, setter)
    }

    /** A new MutableInteractionSource, remembered in the composer. */
    @JvmStatic
    fun h(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
