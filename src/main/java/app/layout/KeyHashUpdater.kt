// Names under which the lowered code calls the Compose runtime (androidx.compose.runtime 1.9.0).
package app.layout

import androidx.compose.runtime.Composer

/** The node's key hash, written as Updater.set does once it knows the value changed. */
object KeyHashUpdater {
    @JvmStatic fun <T> update(value: Int, composer: Composer, keyHash: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(keyHash, setter)
    }
}
