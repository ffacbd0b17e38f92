// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package ui.keys

import androidx.compose.runtime.Composer

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object CompositeKeyHashes {
    @JvmStatic fun <T> update(value: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter)
    }
}
